/*
 * Abstract binding for R.layout.activity_splash that exposes one FrameLayout, set once by its
 * subclass constructor. The static inflate and bind helpers create that subclass through
 * ViewDataBinding with the default component.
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

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Set from the subclass's mapped slot; the layout must declare it as a FrameLayout.
   */
  @NonNull
  public final FrameLayout adContainer;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_splash with the default component. attachToRoot true adds it to
    // root, false only uses root for layout params.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the inflated view detached, so the caller must add it.
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_splash, passing its layout id, and casts the
    // result to this type.
    return (ActivitySplashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
  }
}
