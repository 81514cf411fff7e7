/*
 * Holds typed references to the fifteen required children of the fragment_traffic_restriction
 * layout, under a LinearLayout root. Callers inflate or bind once and then read the public final
 * fields, which never change after construction. bind checks the children one at a time in
 * declaration order and stops at the first absent one. A layout change that drops or renames one
 * of these ids therefore surfaces as an exception at bind time rather than later as a null field.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeCardView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.ralterix.android.tools.widget.R;

public final class FragmentTrafficRestrictionBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout, so the layout's root must be that type for the
   * cast in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ShapeCardView indicateView;

  @NonNull
  public final ImageView ivSelectCity;

  @NonNull
  public final ConstraintLayout mustAddCityAny;

  @NonNull
  public final TextView mustData1Tv;

  @NonNull
  public final TextView mustData1TvNum1;

  @NonNull
  public final TextView mustData2Tv;

  @NonNull
  public final TextView mustData2TvNum1;

  @NonNull
  public final AppCompatTextView mustPositioningTv;

  @NonNull
  public final AppCompatTextView mustSetCityTv;

  @NonNull
  public final AppCompatTextView mustTitleTv;

  @NonNull
  public final ShapeConstraintLayout mustTrafficDetailAny;

  /**
   * Every argument is a view bind has already found non-null. Adding a child to this binding means
   * adding a field, a parameter here, an assignment, and a matching lookup in bind.
   */
  private FragmentTrafficRestrictionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView15, @NonNull ImageView imageView17,
      @NonNull ShapeCardView indicateView, @NonNull ImageView ivSelectCity,
      @NonNull ConstraintLayout mustAddCityAny, @NonNull TextView mustData1Tv,
      @NonNull TextView mustData1TvNum1, @NonNull TextView mustData2Tv,
      @NonNull TextView mustData2TvNum1, @NonNull AppCompatTextView mustPositioningTv,
      @NonNull AppCompatTextView mustSetCityTv, @NonNull AppCompatTextView mustTitleTv,
      @NonNull ShapeConstraintLayout mustTrafficDetailAny) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView15 = imageView15;
    this.imageView17 = imageView17;
    this.indicateView = indicateView;
    this.ivSelectCity = ivSelectCity;
    this.mustAddCityAny = mustAddCityAny;
    this.mustData1Tv = mustData1Tv;
    this.mustData1TvNum1 = mustData1TvNum1;
    this.mustData2Tv = mustData2Tv;
    this.mustData2TvNum1 = mustData2TvNum1;
    this.mustPositioningTv = mustPositioningTv;
    this.mustSetCityTv = mustSetCityTv;
    this.mustTitleTv = mustTitleTv;
    this.mustTrafficDetailAny = mustTrafficDetailAny;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false keeps parent-derived layout params on the root
    // without attaching it. Attachment then happens only through the addView below, and only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_traffic_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view the caller has already inflated from this layout, not only on the root
   * coming from the inflate overloads above.
   */
  @NonNull
  public static FragmentTrafficRestrictionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Because id is overwritten before every lookup, the first failing check decides the message.
    // For example, if both imageView15 and must_title_tv were absent, the checks stop at
    // imageView15 and the message names only that id.
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.indicateView;
      ShapeCardView indicateView = ViewBindings.findChildViewById(rootView, id);
      if (indicateView == null) {
        break missingId;
      }

      id = R.id.iv_select_city;
      ImageView ivSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCity == null) {
        break missingId;
      }

      id = R.id.must_add_city_any;
      // findChildViewById returns the type of the variable it is assigned to, so a view of an
      // unrelated class under this id would fail here with ClassCastException.
      ConstraintLayout mustAddCityAny = ViewBindings.findChildViewById(rootView, id);
      if (mustAddCityAny == null) {
        break missingId;
      }

      id = R.id.must_data1_tv;
      TextView mustData1Tv = ViewBindings.findChildViewById(rootView, id);
      if (mustData1Tv == null) {
        break missingId;
      }

      id = R.id.must_data1_tv_num1;
      TextView mustData1TvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (mustData1TvNum1 == null) {
        break missingId;
      }

      id = R.id.must_data2_tv;
      TextView mustData2Tv = ViewBindings.findChildViewById(rootView, id);
      if (mustData2Tv == null) {
        break missingId;
      }

      id = R.id.must_data2_tv_num1;
      TextView mustData2TvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (mustData2TvNum1 == null) {
        break missingId;
      }

      id = R.id.must_positioning_tv;
      AppCompatTextView mustPositioningTv = ViewBindings.findChildViewById(rootView, id);
      if (mustPositioningTv == null) {
        break missingId;
      }

      id = R.id.must_set_city_tv;
      AppCompatTextView mustSetCityTv = ViewBindings.findChildViewById(rootView, id);
      if (mustSetCityTv == null) {
        break missingId;
      }

      id = R.id.must_title_tv;
      AppCompatTextView mustTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mustTitleTv == null) {
        break missingId;
      }

      id = R.id.must_traffic_detail_any;
      // This is the last check; reaching the return means all fifteen children were found.
      ShapeConstraintLayout mustTrafficDetailAny = ViewBindings.findChildViewById(rootView, id);
      if (mustTrafficDetailAny == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so an absent child is
      // reported before any mismatch of root type.
      return new FragmentTrafficRestrictionBinding((LinearLayout) rootView, imageView11, imageView12,
          imageView15, imageView17, indicateView, ivSelectCity, mustAddCityAny, mustData1Tv,
          mustData1TvNum1, mustData2Tv, mustData2TvNum1, mustPositioningTv, mustSetCityTv,
          mustTitleTv, mustTrafficDetailAny);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. That
    // is why id must still hold the value from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
