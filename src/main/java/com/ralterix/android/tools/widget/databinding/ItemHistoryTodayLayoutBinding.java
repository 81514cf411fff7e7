/*
 * Binds the item_history_today_layout layout: a ConstraintLayout root holding two
 * ShapeConstraintLayout containers, five TextViews and one AppCompatTextView title. Both inflate
 * methods build the tree from the layout resource and pass the root to bind. bind resolves the
 * eight children in a fixed order and throws at the first one that is absent, so no binding is
 * ever created with a missing view. The root is cast only after all lookups succeed. Every field
 * is final and set once in the private constructor, so a binding stays tied to the view tree it
 * was built from.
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
import com.ralterix.android.tools.widget.R;

public final class ItemHistoryTodayLayoutBinding implements ViewBinding {
  /**
   * The root is typed as a plain ConstraintLayout, while the inner containers use the
   * ShapeConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout cl1;

  @NonNull
  public final TextView mustHistoryTodayData1Tv;

  @NonNull
  public final TextView mustHistoryTodayData1YearTv;

  @NonNull
  public final TextView mustHistoryTodayData2Tv;

  @NonNull
  public final TextView mustHistoryTodayData2YearTv;

  @NonNull
  public final TextView mustHistoryTodayDateTv;

  @NonNull
  public final ShapeConstraintLayout mustShapeConstraintLayoutAny;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public static ItemHistoryTodayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTodayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the parent gives layout params either way and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_today_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemHistoryTodayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout cl1, @NonNull TextView mustHistoryTodayData1Tv,
      @NonNull TextView mustHistoryTodayData1YearTv, @NonNull TextView mustHistoryTodayData2Tv,
      @NonNull TextView mustHistoryTodayData2YearTv, @NonNull TextView mustHistoryTodayDateTv,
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

  @NonNull
  public static ItemHistoryTodayLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      // cl_1 is searched for among the root's descendants, not matched against the root, so the
      // root's own id does not count as this view.
      id = R.id.cl_1;
      // The result type is taken from the variable, so a view with this id that is not a
      // ShapeConstraintLayout throws ClassCastException here.
      ShapeConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      // The data and year views for the first and second rows are checked one after another; if
      // any is absent, the views after it are never looked up.
      id = R.id.must_history_today_data1_tv;
      TextView mustHistoryTodayData1Tv = ViewBindings.findChildViewById(rootView, id);
      if (mustHistoryTodayData1Tv == null) {
        break missingId;
      }

      id = R.id.must_history_today_data1_year_tv;
      TextView mustHistoryTodayData1YearTv = ViewBindings.findChildViewById(rootView, id);
      if (mustHistoryTodayData1YearTv == null) {
        break missingId;
      }

      id = R.id.must_history_today_data2_tv;
      TextView mustHistoryTodayData2Tv = ViewBindings.findChildViewById(rootView, id);
      if (mustHistoryTodayData2Tv == null) {
        break missingId;
      }

      id = R.id.must_history_today_data2_year_tv;
      TextView mustHistoryTodayData2YearTv = ViewBindings.findChildViewById(rootView, id);
      if (mustHistoryTodayData2YearTv == null) {
        break missingId;
      }

      id = R.id.must_history_today_date_tv;
      TextView mustHistoryTodayDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mustHistoryTodayDateTv == null) {
        break missingId;
      }

      // This id has to resolve to a second ShapeConstraintLayout, separate from cl_1; each field
      // gets the view found for its own id.
      id = R.id.must_shapeConstraintLayout_any;
      ShapeConstraintLayout mustShapeConstraintLayoutAny = ViewBindings.findChildViewById(rootView, id);
      if (mustShapeConstraintLayoutAny == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The title is cast to AppCompatTextView, a narrower type than the TextView fields, so a
      // plain TextView with this id throws ClassCastException.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when all eight
      // children were found.
      return new ItemHistoryTodayLayoutBinding((ConstraintLayout) rootView, cl1,
          mustHistoryTodayData1Tv, mustHistoryTodayData1YearTv, mustHistoryTodayData2Tv,
          mustHistoryTodayData2YearTv, mustHistoryTodayDateTv, mustShapeConstraintLayoutAny, tvTitle);
    }
    // Example: if must_history_today_date_tv is missing, the first five lookups succeed, id holds
    // R.id.must_history_today_date_tv, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
