/*
 * Binds R.layout.item_zodiac_match, a ConstraintLayout holding a ShapeFrameLayout, an ImageView
 * and a TextView, to typed final fields. The inflate overloads inflate the layout unattached, add
 * it to a parent when requested, and call bind. Bind resolves the three children in a fixed order
 * and passes them to the private constructor. Any absent child ends binding with a
 * NullPointerException naming its id, so a returned instance always has every field set.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.ralterix.android.tools.widget.R;

/**
 * A view binding for layout file item_zodiac_match.xml
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class ItemZodiacMatchBinding implements ViewBinding {
  /**
   * The item's top view, returned by getRoot; bind casts to ConstraintLayout only after all
   * children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeFrameLayout, so the view with id flItemZodiacMatch must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeFrameLayout flItemZodiacMatch;

  @NonNull
  public final ImageView ivItemZodiacMatch;

  @NonNull
  public final TextView tvItemZodiacMatch;

  private ItemZodiacMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout flItemZodiacMatch, @NonNull ImageView ivItemZodiacMatch,
      @NonNull TextView tvItemZodiacMatch) {
    this.rootView = rootView;
    this.flItemZodiacMatch = flItemZodiacMatch;
    this.ivItemZodiacMatch = ivItemZodiacMatch;
    this.tvItemZodiacMatch = tvItemZodiacMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZodiacMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZodiacMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get LayoutParams suited to parent while
    // still returning the root itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_zodiac_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZodiacMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run frame, image, text; with the image and text both absent, the error names
      // ivItemZodiacMatch.
      id = R.id.flItemZodiacMatch;
      ShapeFrameLayout flItemZodiacMatch = ViewBindings.findChildViewById(rootView, id);
      if (flItemZodiacMatch == null) {
        break missingId;
      }

      id = R.id.ivItemZodiacMatch;
      ImageView ivItemZodiacMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivItemZodiacMatch == null) {
        break missingId;
      }

      id = R.id.tvItemZodiacMatch;
      TextView tvItemZodiacMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvItemZodiacMatch == null) {
        break missingId;
      }

      // Reached only with all three references non-null.
      return new ItemZodiacMatchBinding((ConstraintLayout) rootView, flItemZodiacMatch,
          ivItemZodiacMatch, tvItemZodiacMatch);
    }
    // Uses the id of the failed lookup, giving a message like "Missing required view with ID:
    // package:id/tvItemZodiacMatch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
