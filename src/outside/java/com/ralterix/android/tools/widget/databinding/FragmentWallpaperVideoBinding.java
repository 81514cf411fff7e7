/*
 * Binds the fragment_wallpaper_video layout, whose LinearLayout root holds an included null-data
 * layout, a RecyclerView and a SmartRefreshLayout. bind finds them in that order, wraps the
 * include in a NullDataLayoutBinding, and throws a NullPointerException naming the first id it
 * cannot find. The inflate overloads only produce a root and pass it to bind.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.tools.widget.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWallpaperVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NullDataLayoutBinding fragmentVideoNullData;

  @NonNull
  public final RecyclerView fragmentVideoRecycler;

  @NonNull
  public final SmartRefreshLayout fragmentVideoSmart;

  private FragmentWallpaperVideoBinding(@NonNull LinearLayout rootView,
      @NonNull NullDataLayoutBinding fragmentVideoNullData,
      @NonNull RecyclerView fragmentVideoRecycler, @NonNull SmartRefreshLayout fragmentVideoSmart) {
    this.rootView = rootView;
    this.fragmentVideoNullData = fragmentVideoNullData;
    this.fragmentVideoRecycler = fragmentVideoRecycler;
    this.fragmentVideoSmart = fragmentVideoSmart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than parent, and bind
    // needs that root to locate the children.
    View root = inflater.inflate(R.layout.fragment_wallpaper_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fragment_video_null_data;
      View fragmentVideoNullData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideoNullData == null) {
        break missingId;
      }
      // This binding is built before the recycler and refresh lookups, so when
      // fragment_video_recycler or fragment_video_smart is absent, bind still throws after the
      // nested binding exists.
      NullDataLayoutBinding binding_fragmentVideoNullData = NullDataLayoutBinding.bind(fragmentVideoNullData);

      id = R.id.fragment_video_recycler;
      RecyclerView fragmentVideoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideoRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_video_smart;
      // This is the last of the three checks. For example, a layout with every child except
      // fragment_video_smart produces a message ending in that id's name.
      SmartRefreshLayout fragmentVideoSmart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideoSmart == null) {
        break missingId;
      }

      return new FragmentWallpaperVideoBinding((LinearLayout) rootView, binding_fragmentVideoNullData,
          fragmentVideoRecycler, fragmentVideoSmart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
