/*
 * Exposes the video RecyclerView and title bar of the activity_hottest_video layout as final
 * fields. Instances are created by inflating that layout or by binding an existing tree with the
 * default data binding component. A subclass supplies both views through the protected
 * constructor.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.callshow.R;

public abstract class ActivityHottestVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final View titleBar;

  protected ActivityHottestVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvVideos, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideos = rvVideos;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityHottestVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityHottestVideoBinding>inflateInternal(inflater, R.layout.activity_hottest_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHottestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityHottestVideoBinding bind(@NonNull View view) {
    // Expects the root of a tree inflated from activity_hottest_video.
    return (ActivityHottestVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_hottest_video);
  }
}
