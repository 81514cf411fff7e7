/*
 * Data-binding class for the about-screen layout. It exposes that layout's views as final public
 * fields that are set once in the constructor. Its static inflate and bind methods create
 * instances through ViewDataBinding against R.layout.activity_about with the default binding
 * component. The class is abstract, so each instance is of a concrete subclass that supplies the
 * looked-up views.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;
import com.ralterix.android.extrainfo.ExtraInfoLayout;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ExtraInfoLayout extraInfo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final Switch switchPush;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvVersion;

  /**
   * Receives views that are already looked up. The local field count goes to ViewDataBinding,
   * which tracks observable variables with it.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, ExtraInfoLayout extraInfo, ImageView ivLogo, LinearLayout llContactUs, LinearLayout llFeedback, LinearLayout llLogout, LinearLayout llPermission, LinearLayout llPrivacyPolicy, LinearLayout llUserAgreement, Switch switchPush, View titleBar, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraInfo = extraInfo;
    this.ivLogo = ivLogo;
    this.llContactUs = llContactUs;
    this.llFeedback = llFeedback;
    this.llLogout = llLogout;
    this.llPermission = llPermission;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreement = llUserAgreement;
    this.switchPush = switchPush;
    this.titleBar = titleBar;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates activity_about and returns the binding typed as this class. With
    // attachToRoot true, the inflated root is added to root.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    // The view must come from activity_about. The cast assumes the binding found for it is of this
    // type.
    return (ActivityAboutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_about);
  }
}
