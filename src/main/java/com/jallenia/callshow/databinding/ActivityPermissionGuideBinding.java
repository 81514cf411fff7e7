/*
 * Abstract binding for R.layout.activity_permission_guide exposing two TextViews that the subclass
 * constructor sets once. The static helpers inflate the layout or bind an existing view through
 * ViewDataBinding, with the default component.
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

import com.jallenia.callshow.R;

public abstract class ActivityPermissionGuideBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped views, cast to TextView.
   */
  @NonNull
  public final TextView btnBack;

  /**
   * Slot 2 of the mapped views, cast to TextView.
   */
  @NonNull
  public final TextView tvTip;

  protected ActivityPermissionGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_permission_guide. When attachToRoot is false, root only supplies
    // layout params and may be null.
    return ViewDataBinding.<ActivityPermissionGuideBinding>inflateInternal(inflater, R.layout.activity_permission_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static ActivityPermissionGuideBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (ActivityPermissionGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_permission_guide);
  }
}
