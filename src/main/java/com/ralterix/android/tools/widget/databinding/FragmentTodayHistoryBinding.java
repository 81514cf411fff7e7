/*
 * Binds the fragment_today_history layout, whose only required child is a RecyclerView under a
 * ConstraintLayout root. Inflation goes through bind, which either returns a binding holding both
 * views or throws a NullPointerException carrying the resource name of the RecyclerView id it
 * could not find.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.tools.widget.R;

public final class FragmentTodayHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mustRecycleView;

  private FragmentTodayHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mustRecycleView) {
    this.rootView = rootView;
    this.mustRecycleView = mustRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent-derived layout params, which the
    // caller adds to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_today_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayHistoryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // With only this one lookup, any failure message always names must_recycleView.
      id = R.id.must_recycleView;
      RecyclerView mustRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mustRecycleView == null) {
        break missingId;
      }

      // Returning inside the labeled block skips the throw below; only a break out of the block
      // reaches it.
      return new FragmentTodayHistoryBinding((ConstraintLayout) rootView, mustRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
