/*
 * Wraps the fragment_lib_encouragement layout so callers reach its root and two TextViews through
 * typed fields instead of repeated lookups. Either inflate overload reads the layout, adds it to a
 * parent if asked, and then hands the root to bind. bind finds each required child and throws a
 * NullPointerException naming the first absent id; otherwise it builds a binding whose fields
 * never change.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.tools.widget.R;

public final class FragmentLibEncouragementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView mustRefreshBodyTv;

  @NonNull
  public final TextView mustRefreshEncouragementAny;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed
   * here is non-null.
   */
  private FragmentLibEncouragementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView mustRefreshBodyTv, @NonNull TextView mustRefreshEncouragementAny) {
    this.rootView = rootView;
    this.mustRefreshBodyTv = mustRefreshBodyTv;
    this.mustRefreshEncouragementAny = mustRefreshEncouragementAny;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibEncouragementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibEncouragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false for
    // attachToRoot leaves attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_lib_encouragement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibEncouragementBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup reassigns id before searching, and break jumps past the return straight to the
    // throw, so checks stop at the first absent child.
    missingId: {
      id = R.id.must_refresh_body_tv;
      TextView mustRefreshBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (mustRefreshBodyTv == null) {
        break missingId;
      }

      id = R.id.must_refresh_encouragement_any;
      TextView mustRefreshEncouragementAny = ViewBindings.findChildViewById(rootView, id);
      if (mustRefreshEncouragementAny == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayoutCompat root; any other root type
      // fails here with ClassCastException.
      return new FragmentLibEncouragementBinding((LinearLayoutCompat) rootView, mustRefreshBodyTv,
          mustRefreshEncouragementAny);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
