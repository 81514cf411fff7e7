/*
 * Gives typed access to R.layout.item_zodiac, a FrameLayout containing an ImageView. The inflate
 * overloads inflate the layout and hand it to bind. Bind treats the root as the
 * must_layout_zodiac_any container and looks up only must_zodiac_iv. If that image is absent, bind
 * throws a NullPointerException naming its id.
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
 * A view binding for layout file item_zodiac.xml
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class ItemZodiacBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot and this field return one instance.
   */
  @NonNull
  public final FrameLayout mustLayoutZodiacAny;

  @NonNull
  public final ImageView mustZodiacIv;

  private ItemZodiacBinding(@NonNull FrameLayout rootView,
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
  public static ItemZodiacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZodiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zodiac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZodiacBinding bind(@NonNull View rootView) {
    // id is assigned only for the image lookup, which is the sole path into the break, so the
    // error path always has a value to report.
    int id;
    // The container is cast from rootView rather than found by id, because findChildViewById
    // searches only below the root; a root that is not a FrameLayout fails with ClassCastException
    // before any lookup.
    missingId: {
      // The root view itself is the must_layout_zodiac_any container
      FrameLayout mustLayoutZodiacAny = (FrameLayout) rootView;

      // The one real lookup; a null result breaks to the throw below.
      id = R.id.must_zodiac_iv;
      ImageView mustZodiacIv = ViewBindings.findChildViewById(rootView, id);
      if (mustZodiacIv == null) {
        break missingId;
      }

      return new ItemZodiacBinding((FrameLayout) rootView, mustLayoutZodiacAny, mustZodiacIv);
    }
    // The only id that can reach here is must_zodiac_iv, reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
