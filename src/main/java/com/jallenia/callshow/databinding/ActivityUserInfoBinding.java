/*
 * Abstract binding for the activity_user_info layout, holding fourteen final view references: one
 * head ImageView, four LinearLayout rows, eight TextViews and one plain View. The constructor only
 * stores them. The two inflate overloads and bind resolve the concrete binding through the default
 * DataBindingComponent and the activity_user_info layout id, then cast it to this type.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInterCode;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWriteOff;

  /**
   * Typed only as View, so callers that need more than View methods must cast it themselves.
   */
  @NonNull
  public final View vStatusBar;

  /**
   * The parameter order must match the order in which the subclass passes slots 1 to 14. Swapping
   * two parameters of the same type still compiles but binds the wrong views.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUserHead, LinearLayout llBirthday, LinearLayout llDesc, LinearLayout llName, LinearLayout llSex, TextView tvBirthday, TextView tvDesc, TextView tvInterCode, TextView tvLogout, TextView tvName, TextView tvPhone, TextView tvSex, TextView tvWriteOff, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserHead = ivUserHead;
    this.llBirthday = llBirthday;
    this.llDesc = llDesc;
    this.llName = llName;
    this.llSex = llSex;
    this.tvBirthday = tvBirthday;
    this.tvDesc = tvDesc;
    this.tvInterCode = tvInterCode;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvWriteOff = tvWriteOff;
    this.vStatusBar = vStatusBar;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    // Binds to an already inflated view of this layout instead of inflating a new one.
    return (ActivityUserInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_info);
  }
}
