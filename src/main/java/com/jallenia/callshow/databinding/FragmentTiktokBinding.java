/*
 * Typed handle on fragment_tiktok that exposes its ViewPager2; the inflate overloads and bind use
 * the default binding component and cast the library's result to this type.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jallenia.callshow.R;

public abstract class FragmentTiktokBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentTiktokBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTiktokBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only shapes its
    // layout params.
    return ViewDataBinding.<FragmentTiktokBinding>inflateInternal(inflater, R.layout.fragment_tiktok, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTiktokBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view inflated from fragment_tiktok.
    return (FragmentTiktokBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tiktok);
  }
}
