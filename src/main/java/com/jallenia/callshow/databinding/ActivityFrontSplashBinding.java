/*
 * Holds the splash ad container and the binding of an included loading layout for
 * activity_front_splash. Instances are created by inflating that layout or by binding an existing
 * tree through the default component. progressLayout is itself a binding, not a view, so its views
 * are reached through it.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public abstract class ActivityFrontSplashBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSplashLayoutLoadingBinding progressLayout;

  @NonNull
  public final FrameLayout splashAdContainer;

  /**
   * A subclass supplies progressLayout already built from the included layout; it is stored as
   * given alongside the container view.
   */
  protected ActivityFrontSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeSplashLayoutLoadingBinding progressLayout, FrameLayout splashAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLayout = progressLayout;
    this.splashAdContainer = splashAdContainer;
  }

  @NonNull
  public static ActivityFrontSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityFrontSplashBinding>inflateInternal(inflater, R.layout.activity_front_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFrontSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityFrontSplashBinding bind(@NonNull View view) {
    return (ActivityFrontSplashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_front_splash);
  }
}
