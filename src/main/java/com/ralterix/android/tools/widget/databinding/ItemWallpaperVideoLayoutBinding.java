/*
 * Wraps R.layout.item_wallpaper_video_layout, a CardView holding one bound ImageView, so callers
 * get the image as a typed field. Either inflate overload inflates the layout, optionally adds it
 * to a parent, and delegates to bind. Bind looks up item_wallpaper_video. When the lookup fails it
 * throws a NullPointerException naming that id.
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

/**
 * A view binding for layout file item_wallpaper_video_layout.xml
 * To get an instance of this class, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class ItemWallpaperVideoLayoutBinding implements ViewBinding {
  /**
   * Same object bind received, cast to CardView; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemWallpaperVideo;

  private ItemWallpaperVideoLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView itemWallpaperVideo) {
    this.rootView = rootView;
    this.itemWallpaperVideo = itemWallpaperVideo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent itself, so the returned view is always the card; a true
    // attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallpaper_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image must sit below the card: the lookup does not match the root view itself.
      id = R.id.item_wallpaper_video;
      ImageView itemWallpaperVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemWallpaperVideo == null) {
        break missingId;
      }

      return new ItemWallpaperVideoLayoutBinding((CardView) rootView, itemWallpaperVideo);
    }
    // On failure id holds R.id.item_wallpaper_video, so the message names that entry by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
