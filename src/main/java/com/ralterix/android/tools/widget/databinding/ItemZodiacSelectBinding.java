/*
 * Gives typed access to R.layout.item_zodiac_select, a FrameLayout root holding one bound
 * ImageView. Either inflate overload inflates the layout, optionally adds it to a parent, and
 * delegates to bind. Bind takes the root itself as the must_layout_zodiac_any container and looks
 * up only must_zodiac_iv. If that image is absent, bind throws a NullPointerException naming its
 * id.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.tools.widget.R;

/**
 * A view binding for layout file item_zodiac_select.xml
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class ItemZodiacSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same instance as rootView, so changes through this field and through getRoot act on one
   * view.
   */
  @NonNull
  public final FrameLayout mustLayoutZodiacAny;

  @NonNull
  public final ImageView mustZodiacIv;

  private ItemZodiacSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mustLayoutZodiacAny, @NonNull ImageView mustZodiacIv) {
    this.rootView = rootView;
    this.mustLayoutZodiacAny = mustLayoutZodiacAny;
    this.mustZodiacIv = mustZodiacIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZodiacSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZodiacSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zodiac_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZodiacSelectBinding bind(@NonNull View rootView) {
    int id;
    // No lookup guards the container, because findChildViewById does not match the root itself;
    // the cast just below throws ClassCastException if the root is not a FrameLayout.
    missingId: {
      // The root view itself is the must_layout_zodiac_any container
      FrameLayout mustLayoutZodiacAny = (FrameLayout) rootView;

      // The image must be a descendant of the root; this is the only check that can send bind to
      // the error path.
      id = R.id.must_zodiac_iv;
      ImageView mustZodiacIv = ViewBindings.findChildViewById(rootView, id);
      if (mustZodiacIv == null) {
        break missingId;
      }

      return new ItemZodiacSelectBinding((FrameLayout) rootView, mustLayoutZodiacAny, mustZodiacIv);
    }
    // Only must_zodiac_iv can be named here, and it is reported by its resource name rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
