/*
 * Data-binding holder for the birthday-screen layout. The constructor stores each view of that
 * layout in a final public field. This class has no static inflate or bind helpers, so instances
 * come only from its concrete subclass, created elsewhere.
 */
package com.jallenia.callshow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * groupResult is a ConstraintLayout Group, so setting its visibility shows or hides every view
   * it references at once.
   */
  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivZodiac;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvTitle;

  protected ActivityBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, Group groupResult, ImageView ivAge, ImageView ivBack, ImageView ivZodiac, LinearLayout llDate, TextView tvAge, TextView tvBirthday, TextView tvConstellation, TextView tvDays, TextView tvLunar, TextView tvTitle) {
    // super takes the binding component, the root view and the count of observed local fields
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.groupResult = groupResult;
    this.ivAge = ivAge;
    this.ivBack = ivBack;
    this.ivZodiac = ivZodiac;
    this.llDate = llDate;
    this.tvAge = tvAge;
    this.tvBirthday = tvBirthday;
    this.tvConstellation = tvConstellation;
    this.tvDays = tvDays;
    this.tvLunar = tvLunar;
    this.tvTitle = tvTitle;
  }
}
