/*
 * Binds the item_article_info layout to typed fields so callers never look views up by id
 * themselves. Either inflate method builds the view tree from the layout resource and passes its
 * root to bind. bind finds the date, title, cover and detail views under that root and stores
 * them, with the root, in one object whose fields never change afterwards. bind can also be called
 * on a view inflated elsewhere, but it throws before building anything unless the root is a
 * RelativeLayout and all four children exist.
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

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.tools.widget.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemArticleInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mustArticleDateTv;

  @NonNull
  public final TextView mustArticleTitleTv;

  @NonNull
  public final RoundedImageView mustCoverIv;

  @NonNull
  public final ShapeTextView mustDetailAny;

  @NonNull
  public static ItemArticleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout params, then attaches by hand;
    // parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_info, parent, false);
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

  private ItemArticleInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mustArticleDateTv, @NonNull TextView mustArticleTitleTv,
      @NonNull RoundedImageView mustCoverIv, @NonNull ShapeTextView mustDetailAny) {
    this.rootView = rootView;
    this.mustArticleDateTv = mustArticleDateTv;
    this.mustArticleTitleTv = mustArticleTitleTv;
    this.mustCoverIv = mustCoverIv;
    this.mustDetailAny = mustDetailAny;
  }

  @NonNull
  public static ItemArticleInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.must_article_date_tv;
      // The result type is taken from the variable, so a view with this id but of another class
      // fails with ClassCastException here rather than being reported as missing.
      TextView mustArticleDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mustArticleDateTv == null) {
        break missingId;
      }

      id = R.id.must_article_title_tv;
      TextView mustArticleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mustArticleTitleTv == null) {
        break missingId;
      }

      id = R.id.must_cover_iv;
      RoundedImageView mustCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (mustCoverIv == null) {
        break missingId;
      }

      id = R.id.must_detail_any;
      ShapeTextView mustDetailAny = ViewBindings.findChildViewById(rootView, id);
      if (mustDetailAny == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all four
      // children were found.
      return new ItemArticleInfoBinding((RelativeLayout) rootView, mustArticleDateTv,
          mustArticleTitleTv, mustCoverIv, mustDetailAny);
    }
    // Example: if only must_cover_iv is absent, the first two lookups succeed, id still holds
    // R.id.must_cover_iv, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
