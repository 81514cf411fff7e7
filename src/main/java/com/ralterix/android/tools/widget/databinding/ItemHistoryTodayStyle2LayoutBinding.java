/*
 * Holds typed references to the nine views of R.layout.item_history_today_style2_layout so callers
 * can use them without repeated findViewById calls. Either inflate overload leads into bind. Bind
 * can also take a view tree inflated elsewhere. It resolves each child by id in a fixed order and
 * passes the results to the private constructor. Every field is required: one absent id stops
 * binding with a NullPointerException naming that id, so a binding with only some views filled in
 * never exists.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.tools.widget.R;

/**
 * A view binding for layout file item_history_today_style2_layout.xml
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class ItemHistoryTodayStyle2LayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot. Bind casts the supplied view to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout cl1;

  /**
   * The data1 and data2 fields come in matching pairs: a plain TextView plus a ShapeTextView,
   * bound from ids that share the same prefix.
   */
  @NonNull
  public final TextView mustHistoryTodayData1Tv;

  @NonNull
  public final ShapeTextView mustHistoryTodayData1YearTv;

  @NonNull
  public final TextView mustHistoryTodayData2Tv;

  @NonNull
  public final ShapeTextView mustHistoryTodayData2YearTv;

  @NonNull
  public final TextView mustHistoryTodayDateTv;

  @NonNull
  public final ShapeConstraintLayout mustShapeConstraintLayoutAny;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that only bind, once every lookup has succeeded, can build an instance; it stores
   * the references without checking them again.
   */
  private ItemHistoryTodayStyle2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout cl1, @NonNull TextView mustHistoryTodayData1Tv,
      @NonNull ShapeTextView mustHistoryTodayData1YearTv, @NonNull TextView mustHistoryTodayData2Tv,
      @NonNull ShapeTextView mustHistoryTodayData2YearTv, @NonNull TextView mustHistoryTodayDateTv,
      @NonNull ShapeConstraintLayout mustShapeConstraintLayoutAny,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.mustHistoryTodayData1Tv = mustHistoryTodayData1Tv;
    this.mustHistoryTodayData1YearTv = mustHistoryTodayData1YearTv;
    this.mustHistoryTodayData2Tv = mustHistoryTodayData2Tv;
    this.mustHistoryTodayData2YearTv = mustHistoryTodayData2YearTv;
    this.mustHistoryTodayDateTv = mustHistoryTodayDateTv;
    this.mustShapeConstraintLayoutAny = mustShapeConstraintLayoutAny;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTodayStyle2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left unattached and has no container to build its
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTodayStyle2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so the value returned is
    // the layout's own root and not parent; parent is still passed so the root's LayoutParams are
    // made for that container.
    View root = inflater.inflate(R.layout.item_history_today_style2_layout, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTodayStyle2LayoutBinding bind(@NonNull View rootView) {
    // id always holds the resource being looked up, so when a break leaves the block it identifies
    // exactly the view that was absent.
    int id;
    // The labeled block serves as an early exit: any failed lookup breaks to the throw below, and
    // only a complete set of views reaches the return.
    missingId: {
      id = R.id.cl_1;
      // findChildViewById searches below rootView and yields null on no match; because lookups run
      // in this order, if both cl_1 and tv_title are absent the error names cl_1.
      ShapeConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.must_history_today_data1_tv;
      TextView mustHistoryTodayData1Tv = ViewBindings.findChildViewById(rootView, id);
      if (mustHistoryTodayData1Tv == null) {
        break missingId;
      }

      id = R.id.must_history_today_data1_year_tv;
      ShapeTextView mustHistoryTodayData1YearTv = ViewBindings.findChildViewById(rootView, id);
      if (mustHistoryTodayData1YearTv == null) {
        break missingId;
      }

      id = R.id.must_history_today_data2_tv;
      TextView mustHistoryTodayData2Tv = ViewBindings.findChildViewById(rootView, id);
      if (mustHistoryTodayData2Tv == null) {
        break missingId;
      }

      id = R.id.must_history_today_data2_year_tv;
      ShapeTextView mustHistoryTodayData2YearTv = ViewBindings.findChildViewById(rootView, id);
      if (mustHistoryTodayData2YearTv == null) {
        break missingId;
      }

      id = R.id.must_history_today_date_tv;
      TextView mustHistoryTodayDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mustHistoryTodayDateTv == null) {
        break missingId;
      }

      id = R.id.must_shapeConstraintLayout_any;
      ShapeConstraintLayout mustShapeConstraintLayoutAny = ViewBindings.findChildViewById(rootView, id);
      if (mustShapeConstraintLayoutAny == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new ItemHistoryTodayStyle2LayoutBinding((ConstraintLayout) rootView, cl1,
          mustHistoryTodayData1Tv, mustHistoryTodayData1YearTv, mustHistoryTodayData2Tv,
          mustHistoryTodayData2YearTv, mustHistoryTodayDateTv, mustShapeConstraintLayoutAny, tvTitle);
    }
    // Converts the numeric id into its full resource name, such as package:id/tv_title when only
    // the title is absent, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
