/*
 * Binds the item_common_tab_viewpage_layout layout, whose CardView root has one required ImageView
 * child that bind looks up and checks before building the binding.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.tools.widget.R;

public final class ItemCommonTabViewpageLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public static ItemCommonTabViewpageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTabViewpageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent by hand afterwards, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_tab_viewpage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private ItemCommonTabViewpageLayoutBinding(@NonNull CardView rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @NonNull
  public static ItemCommonTabViewpageLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.iv;
    // With only one view to find, the missing-view check is done inline instead of in a labelled
    // block.
    ImageView iv = ViewBindings.findChildViewById(rootView, id);
    if (iv == null) {
      // The message names the missing id by its full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a CardView throws ClassCastException here, after the lookup has already
    // succeeded.
    return new ItemCommonTabViewpageLayoutBinding((CardView) rootView, iv);
  }
}
