/*
 * Turns the item_base_wallpaper_new layout into an object holding its ConstraintLayout root and
 * five typed child views. The inflate methods build the tree from the layout resource and always
 * finish by calling bind. bind checks every required child in a fixed order and builds the object
 * only when all five are present. Because the fields are final and set once in the private
 * constructor, a binding always refers to the same view tree it was created from.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.tools.widget.R;

/**
 * 列表项布局
 */
public final class ItemBaseWallpaperNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoCover;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public static ItemBaseWallpaperNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseWallpaperNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent provide layout params without attaching
    // the root, which is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_base_wallpaper_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemBaseWallpaperNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoCover, @NonNull ImageView ivFlag, @NonNull ImageView ivVideoCover,
      @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.flVideoCover = flVideoCover;
    this.ivFlag = ivFlag;
    this.ivVideoCover = ivVideoCover;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ItemBaseWallpaperNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so a layout lacking both iv_flag
      // and tv_name reports only iv_flag.
      id = R.id.fl_video_cover;
      FrameLayout flVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      // Each lookup casts to the declared type, so a child that has this id but is not an
      // ImageView throws ClassCastException rather than NullPointerException.
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemBaseWallpaperNewBinding((ConstraintLayout) rootView, flVideoCover, ivFlag,
          ivVideoCover, tvName, tvSize);
    }
    // Example: if tv_size alone is missing, id holds R.id.tv_size and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
