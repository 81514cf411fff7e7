/*
 * Abstract binding for R.layout.activity_my_like, exposing a single plain View that the subclass
 * sets once in its constructor. The static methods either inflate the layout or wrap an existing
 * view, using the default component.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public abstract class ActivityMyLikeBinding extends ViewDataBinding {
  /**
   * Typed as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View secondView;

  protected ActivityMyLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, View secondView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondView = secondView;
  }

  @NonNull
  public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout through inflateInternal. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityMyLikeBinding>inflateInternal(inflater, R.layout.activity_my_like, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  public static ActivityMyLikeBinding bind(@NonNull View view) {
    // The view must come from activity_my_like for the binding lookup to use this layout's id.
    return (ActivityMyLikeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_like);
  }
}
