/*
 * Data-binding class for the call-show setting layout. It holds that layout's views, including a
 * video player view, in final fields, and its static inflate and bind helpers build instances from
 * R.layout.activity_call_show_set with the default binding component.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;
import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityCallShowSetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout llContacts;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvSet;

  /**
   * videoView is the VideoView from the xyz.doikki player library, not android.widget.VideoView,
   * so callers use that library's player API.
   */
  @NonNull
  public final VideoView videoView;

  protected ActivityCallShowSetBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout llContacts, ImageView ivAnswer, ImageView ivHangUp, View statusBarView, TextView tvContacts, TextView tvSet, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContacts = llContacts;
    this.ivAnswer = ivAnswer;
    this.ivHangUp = ivHangUp;
    this.statusBarView = statusBarView;
    this.tvContacts = tvContacts;
    this.tvSet = tvSet;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityCallShowSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns it typed as this binding. With attachToRoot
    // true, the root is added to root.
    return ViewDataBinding.<ActivityCallShowSetBinding>inflateInternal(inflater, R.layout.activity_call_show_set, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCallShowSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityCallShowSetBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_call_show_set. The cast assumes the binding
    // found for it is of this type.
    return (ActivityCallShowSetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_call_show_set);
  }
}
