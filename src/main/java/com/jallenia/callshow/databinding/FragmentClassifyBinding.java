/*
 * Abstract binding for the fragment_classify layout, exposing a TabLayout and a ViewPager2 as
 * final fields. The constructor stores the two views the subclass hands over. The two inflate
 * overloads and bind use the default DataBindingComponent with the fragment_classify layout id and
 * cast to this type.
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

import com.google.android.material.tabs.TabLayout;
import com.jallenia.callshow.R;

public abstract class FragmentClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx ViewPager2 widget, not the older ViewPager, so adapter and tab wiring
   * must use the ViewPager2 APIs.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The tabLayout and viewPager parameters are the views from slots 1 and 2 of the subclass's
   * mapped array, in that order.
   */
  protected FragmentClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentClassifyBinding>inflateInternal(inflater, R.layout.fragment_classify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static FragmentClassifyBinding bind(@NonNull View view) {
    return (FragmentClassifyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_classify);
  }
}
