/*
 * Holds the login button, the code and phone inputs and the send label of the
 * activity_login_mobile layout as final fields. Instances are created by inflating that layout or
 * by binding an existing tree through the default data binding component. A subclass sets all four
 * fields through the protected constructor.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public abstract class ActivityLoginMobileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvSend;

  /**
   * etCode and etPhone are both EditText, so the subclass must pass them in this order for each
   * field to reach the right view.
   */
  protected ActivityLoginMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnLogin, EditText etCode, EditText etPhone, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLoginMobileBinding>inflateInternal(inflater, R.layout.activity_login_mobile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginMobileBinding bind(@NonNull View view) {
    // The view given should be the root of a tree inflated from activity_login_mobile.
    return (ActivityLoginMobileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login_mobile);
  }
}
