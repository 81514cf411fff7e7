/*
 * Keeps typed references to the video list, the bar view and the delete label of the
 * activity_history_settings layout. Instances are created by inflating that layout or by wrapping
 * an already inflated tree through the default data binding component. The three fields are final
 * and set only in the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.callshow.R;

public abstract class ActivityHistorySettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvDel;

  protected ActivityHistorySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvVideos, View statusBar, TextView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideos = rvVideos;
    this.statusBar = statusBar;
    this.tvDel = tvDel;
  }

  @NonNull
  public static ActivityHistorySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityHistorySettingsBinding>inflateInternal(inflater, R.layout.activity_history_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistorySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  public static ActivityHistorySettingsBinding bind(@NonNull View view) {
    // The view given should be the root of a tree inflated from activity_history_settings.
    return (ActivityHistorySettingsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_history_settings);
  }
}
