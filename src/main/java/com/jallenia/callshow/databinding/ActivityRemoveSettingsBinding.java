/*
 * Abstract binding for R.layout.activity_remove_settings that exposes a plain View, a TextView and
 * a VideoView from the xyz.doikki video player library. The subclass constructor sets each field
 * once. The static helpers inflate or bind with the default component.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;
import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityRemoveSettingsBinding extends ViewDataBinding {
  /**
   * Typed only as View, so any widget at that id fits.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvRemove;

  /**
   * Comes from slot 3 and must be that library's VideoView.
   */
  @NonNull
  public final VideoView videoView;

  protected ActivityRemoveSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, View titleBar, TextView tvRemove, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvRemove = tvRemove;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityRemoveSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_remove_settings and returns its binding. attachToRoot decides
    // whether root becomes the parent.
    return ViewDataBinding.<ActivityRemoveSettingsBinding>inflateInternal(inflater, R.layout.activity_remove_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemoveSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller adds the root view.
    return inflate(inflater, null, false);
  }

  public static ActivityRemoveSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view, passing this layout's id, and casts the result.
    return (ActivityRemoveSettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_remove_settings);
  }
}
