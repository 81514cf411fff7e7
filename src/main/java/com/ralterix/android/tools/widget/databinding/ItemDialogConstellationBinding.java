/*
 * Binds the item_dialog_constellation layout: a RelativeLayout root holding an icon ImageView, a
 * date TextView and a second ImageView. The inflate methods always route through bind, which
 * resolves the three children in order and refuses to build a binding if any is absent. Fields are
 * final, so one binding stays tied to one view tree.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.tools.widget.R;

public final class ItemDialogConstellationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mustConstellationIconIv;

  @NonNull
  public final TextView mustDateTv;

  @NonNull
  public final ImageView mustStrokeAny;

  @NonNull
  public static ItemDialogConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so layout params still come from the parent while the root is added
    // manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemDialogConstellationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mustConstellationIconIv, @NonNull TextView mustDateTv,
      @NonNull ImageView mustStrokeAny) {
    this.rootView = rootView;
    this.mustConstellationIconIv = mustConstellationIconIv;
    this.mustDateTv = mustDateTv;
    this.mustStrokeAny = mustStrokeAny;
  }

  @NonNull
  public static ItemDialogConstellationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only the earliest absent view is
      // reported.
      id = R.id.must_constellation_icon_iv;
      ImageView mustConstellationIconIv = ViewBindings.findChildViewById(rootView, id);
      if (mustConstellationIconIv == null) {
        break missingId;
      }

      id = R.id.must_date_tv;
      TextView mustDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mustDateTv == null) {
        break missingId;
      }

      id = R.id.must_stroke_any;
      ImageView mustStrokeAny = ViewBindings.findChildViewById(rootView, id);
      if (mustStrokeAny == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a RelativeLayout throws ClassCastException even
      // with every child present.
      return new ItemDialogConstellationBinding((RelativeLayout) rootView, mustConstellationIconIv,
          mustDateTv, mustStrokeAny);
    }
    // Example: if must_date_tv is absent, id still holds R.id.must_date_tv and the message ends
    // with its resource name, while must_stroke_any is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
