/*
 * Holds the three views a generated subclass locates, a TabLayout, a View and a ViewPager2, as
 * final fields set once in the constructor.
 */
package com.jallenia.callshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views in the order given, after handing the root and field count to
   * ViewDataBinding.
   */
  protected ActivityCommonProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, View titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
