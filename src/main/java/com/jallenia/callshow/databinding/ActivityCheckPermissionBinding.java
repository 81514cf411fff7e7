/*
 * Holds typed references to the views of the activity_check_permission layout and creates
 * instances of itself from that layout. The static inflate overloads build the view tree from the
 * layout resource through the data binding default component, while bind wraps a view tree that
 * already exists. Either way a subclass instance comes back, having filled the public fields
 * through the protected constructor. The fields are final and set once, so each keeps pointing at
 * the same view for the life of the binding.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public abstract class ActivityCheckPermissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBgStart;

  @NonNull
  public final FrameLayout flCall;

  @NonNull
  public final FrameLayout flFloat;

  @NonNull
  public final FrameLayout flLockscreen;

  @NonNull
  public final FrameLayout flNotify;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout flWriteSettings;

  @NonNull
  public final ImageView ivBgStartState;

  @NonNull
  public final ImageView ivCallState;

  @NonNull
  public final ImageView ivFloatState;

  @NonNull
  public final ImageView ivLockscreenState;

  @NonNull
  public final ImageView ivNotifyState;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ImageView ivWriteSettingsState;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores each passed view in its same-named field after the superclass records the component,
   * the root and the number of observed local fields. A subclass must pass the seventeen views in
   * exactly this parameter order: seven FrameLayouts come first and eight ImageViews follow, so a
   * swapped argument of the same type would still compile.
   */
  protected ActivityCheckPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBgStart, FrameLayout flCall, FrameLayout flFloat, FrameLayout flLockscreen, FrameLayout flNotify, FrameLayout flTop, FrameLayout flWriteSettings, ImageView ivBgStartState, ImageView ivCallState, ImageView ivFloatState, ImageView ivLockscreenState, ImageView ivNotifyState, ImageView ivCallIcon, ImageView ivWriteSettingsState, ImageView ivTop, View titleBar, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBgStart = flBgStart;
    this.flCall = flCall;
    this.flFloat = flFloat;
    this.flLockscreen = flLockscreen;
    this.flNotify = flNotify;
    this.flTop = flTop;
    this.flWriteSettings = flWriteSettings;
    this.ivBgStartState = ivBgStartState;
    this.ivCallState = ivCallState;
    this.ivFloatState = ivFloatState;
    this.ivLockscreenState = ivLockscreenState;
    this.ivNotifyState = ivNotifyState;
    this.ivCallIcon = ivCallIcon;
    this.ivWriteSettingsState = ivWriteSettingsState;
    this.ivTop = ivTop;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityCheckPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil so the binding uses the app-wide
    // component; when attachToRoot is true and root is non-null, the new tree is also added as a
    // child of root.
    return ViewDataBinding.<ActivityCheckPermissionBinding>inflateInternal(inflater, R.layout.activity_check_permission, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  public static ActivityCheckPermissionBinding bind(@NonNull View view) {
    // Looks up the binding for a view tree that was already inflated from
    // activity_check_permission; the view given should be that layout's root, and the cast assumes
    // the lookup returns this type for that layout id.
    return (ActivityCheckPermissionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_check_permission);
  }
}
