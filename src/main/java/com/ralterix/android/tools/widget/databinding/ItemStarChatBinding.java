/*
 * Wraps R.layout.item_star_chat, a LinearLayout holding two TextViews, as typed fields. The
 * inflate overloads inflate the layout, optionally add it to a parent, and call bind. Bind finds
 * must_chat_num_tv and then must_content_tv. If either is absent it throws a NullPointerException
 * naming the first id it failed on.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.tools.widget.R;

/**
 * A view binding for layout file item_star_chat.xml
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class ItemStarChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mustChatNumTv;

  @NonNull
  public final TextView mustContentTv;

  /**
   * Private; only bind calls it, and only with both text views already found.
   */
  private ItemStarChatBinding(@NonNull LinearLayout rootView, @NonNull TextView mustChatNumTv,
      @NonNull TextView mustContentTv) {
    this.rootView = rootView;
    this.mustChatNumTv = mustChatNumTv;
    this.mustContentTv = mustContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item's root, which bind
    // needs; manual addView afterwards gives the same attachment when requested.
    View root = inflater.inflate(R.layout.item_star_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names must_chat_num_tv.
      id = R.id.must_chat_num_tv;
      TextView mustChatNumTv = ViewBindings.findChildViewById(rootView, id);
      if (mustChatNumTv == null) {
        break missingId;
      }

      id = R.id.must_content_tv;
      TextView mustContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mustContentTv == null) {
        break missingId;
      }

      // Reached only with both views non-null; the cast assumes a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ItemStarChatBinding((LinearLayout) rootView, mustChatNumTv, mustContentTv);
    }
    // id still holds the lookup that just failed, so the message names that entry, for example
    // package:id/must_content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
