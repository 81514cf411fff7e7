/*
 * Declares the typed view fields that a generated subclass fills, one per view in the layout. All
 * are fixed at construction and marked non-null.
 */
package com.jallenia.callshow.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBmiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bmiImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final EditText weightInput;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView resultText;

  /**
   * Passes the component, root view and observable-field count to ViewDataBinding, then stores the
   * views exactly as the subclass supplies them. Nothing here checks that they are non-null.
   */
  protected ActivityBmiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bmiImage, TextView titleText, EditText heightInput, EditText weightInput,
      View divider, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bmiImage = bmiImage;
    this.titleText = titleText;
    this.heightInput = heightInput;
    this.weightInput = weightInput;
    this.divider = divider;
    this.resultText = resultText;
  }
}
