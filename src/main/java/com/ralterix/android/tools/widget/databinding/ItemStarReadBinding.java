/*
 * Binds R.layout.item_star_read, a RelativeLayout holding a RoundedImageView and two TextViews, to
 * typed final fields. Control flows from the inflate overloads into bind, which resolves the three
 * children in a fixed order before calling the private constructor. A missing child stops binding
 * with a NullPointerException naming its id, so every field of a returned binding is non-null.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.tools.widget.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding for layout file item_star_read.xml
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class ItemStarReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RoundedImageView, so the view behind must_item_cover_iv must be that class or a
   * subclass; the generic lookup in bind would otherwise fail with ClassCastException.
   */
  @NonNull
  public final RoundedImageView mustItemCoverIv;

  @NonNull
  public final TextView mustReadDateTv;

  @NonNull
  public final TextView mustReadTitleTv;

  private ItemStarReadBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView mustItemCoverIv, @NonNull TextView mustReadDateTv,
      @NonNull TextView mustReadTitleTv) {
    this.rootView = rootView;
    this.mustItemCoverIv = mustItemCoverIv;
    this.mustReadDateTv = mustReadDateTv;
    this.mustReadTitleTv = mustReadTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_star_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarReadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order cover, date, title decides which id is reported when several are absent;
      // with date and title both gone, must_read_date_tv is named.
      id = R.id.must_item_cover_iv;
      RoundedImageView mustItemCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (mustItemCoverIv == null) {
        break missingId;
      }

      id = R.id.must_read_date_tv;
      TextView mustReadDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mustReadDateTv == null) {
        break missingId;
      }

      id = R.id.must_read_title_tv;
      TextView mustReadTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mustReadTitleTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children were found.
      return new ItemStarReadBinding((RelativeLayout) rootView, mustItemCoverIv, mustReadDateTv,
          mustReadTitleTv);
    }
    // Builds the message from the id of the failed lookup, so it reads like "Missing required view
    // with ID: package:id/must_read_title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
