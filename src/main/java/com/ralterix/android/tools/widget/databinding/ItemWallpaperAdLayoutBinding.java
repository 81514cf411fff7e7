/*
 * Gives typed access to R.layout.item_wallpaper_ad_layout, a CardView whose only bound child is a
 * FrameLayout. The inflate overloads inflate the layout, add it to a parent on request, and pass
 * it to bind. Bind requires item_wallpaper_ad and throws a NullPointerException naming that id
 * when it is absent.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.tools.widget.R;

/**
 * A view binding for layout file item_wallpaper_ad_layout.xml
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class ItemWallpaperAdLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this CardView; bind casts the supplied view to it, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout itemWallpaperAd;

  private ItemWallpaperAdLayoutBinding(@NonNull CardView rootView,
      @NonNull FrameLayout itemWallpaperAd) {
    this.rootView = rootView;
    this.itemWallpaperAd = itemWallpaperAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_wallpaper_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the card, so the FrameLayout must be a descendant,
      // not the root itself.
      id = R.id.item_wallpaper_ad;
      FrameLayout itemWallpaperAd = ViewBindings.findChildViewById(rootView, id);
      if (itemWallpaperAd == null) {
        break missingId;
      }

      return new ItemWallpaperAdLayoutBinding((CardView) rootView, itemWallpaperAd);
    }
    // The single id is the only one that can be reported here, giving a message ending in
    // package:id/item_wallpaper_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
