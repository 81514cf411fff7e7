/*
 * Binds the item_gas_price layout, a LinearLayout root with five TextViews and a background field.
 * The inflate methods build the tree and always call bind, which resolves the views in field order
 * and throws on the first one that is missing. mustBgAny is not looked up but taken from the root
 * itself, so it and getRoot return the same object. Fields are final and set once by the private
 * constructor.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.tools.widget.R;

public final class ItemGasPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView must92Tv;

  @NonNull
  public final TextView must95Tv;

  @NonNull
  public final TextView must98Tv;

  @NonNull
  public final LinearLayout mustBgAny;

  @NonNull
  public final TextView mustCityTv;

  @NonNull
  public final TextView mustOilTv;

  @NonNull
  public static ItemGasPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGasPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only gives layout params; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_gas_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemGasPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView must92Tv,
      @NonNull TextView must95Tv, @NonNull TextView must98Tv, @NonNull LinearLayout mustBgAny,
      @NonNull TextView mustCityTv, @NonNull TextView mustOilTv) {
    this.rootView = rootView;
    this.must92Tv = must92Tv;
    this.must95Tv = must95Tv;
    this.must98Tv = must98Tv;
    this.mustBgAny = mustBgAny;
    this.mustCityTv = mustCityTv;
    this.mustOilTv = mustOilTv;
  }

  @NonNull
  public static ItemGasPriceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      // Lookups stop at the first missing view, so a layout missing both must_95_tv and
      // must_city_tv reports only must_95_tv.
      id = R.id.must_92_tv;
      TextView must92Tv = ViewBindings.findChildViewById(rootView, id);
      if (must92Tv == null) {
        break missingId;
      }

      id = R.id.must_95_tv;
      TextView must95Tv = ViewBindings.findChildViewById(rootView, id);
      if (must95Tv == null) {
        break missingId;
      }

      id = R.id.must_98_tv;
      TextView must98Tv = ViewBindings.findChildViewById(rootView, id);
      if (must98Tv == null) {
        break missingId;
      }

      // mustBgAny is the root itself, so there is no lookup and id is not updated; a root that is
      // not a LinearLayout throws ClassCastException here, before the city and oil views are
      // checked.
      LinearLayout mustBgAny = (LinearLayout) rootView;

      id = R.id.must_city_tv;
      TextView mustCityTv = ViewBindings.findChildViewById(rootView, id);
      if (mustCityTv == null) {
        break missingId;
      }

      id = R.id.must_oil_tv;
      TextView mustOilTv = ViewBindings.findChildViewById(rootView, id);
      if (mustOilTv == null) {
        break missingId;
      }

      // must_bg_any is not searched for among the children, so the same root object fills both
      // rootView and mustBgAny.
      return new ItemGasPriceBinding((LinearLayout) rootView, must92Tv, must95Tv, must98Tv,
          mustBgAny, mustCityTv, mustOilTv);
    }
    // Example: if must_oil_tv is missing, id holds R.id.must_oil_tv and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
