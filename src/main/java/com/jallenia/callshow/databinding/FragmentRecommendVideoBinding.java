/*
 * Typed handle on the recommend-video layout that exposes its SwipeRefreshLayout; the inflate
 * overloads and bind all go through the default binding component with fragment_recommend_video
 * and cast the result to this type.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallenia.callshow.R;

public abstract class FragmentRecommendVideoBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected FragmentRecommendVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refreshLayout) {
    // The refresh layout comes from slot 1 of the mapped views in the implementation's constructor
    // and is never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentRecommendVideoBinding>inflateInternal(inflater, R.layout.fragment_recommend_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds the returned root itself, and layout params that a
    // parent would supply are not applied.
    return inflate(inflater, null, false);
  }

  public static FragmentRecommendVideoBinding bind(@NonNull View view) {
    return (FragmentRecommendVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recommend_video);
  }
}
