/*
 * Abstract binding for the fragment_home layout, exposing a TabLayout, a title TextView and a
 * ViewPager as final fields. The constructor stores the views the subclass passes. The two inflate
 * overloads and bind use the default DataBindingComponent with the fragment_home layout id and
 * cast the result to this type.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jallenia.callshow.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  /**
   * This is the androidx.viewpager ViewPager, not the ViewPager2 used in the classify layout, so
   * adapter and tab wiring follow the ViewPager API.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow slots 1 to 3 of the subclass's array: tabLayout, titleText, viewPager.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, TextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return (FragmentHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
