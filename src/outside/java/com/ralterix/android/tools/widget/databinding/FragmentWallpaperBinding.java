/*
 * Binds the fragment_wallpaper layout: a FrameLayout root holding a RecyclerView and an included
 * null-data layout. The included part is exposed not as a raw View but as its own
 * NullDataLayoutBinding. bind builds that binding from the child it finds under
 * fragment_wallpaper_null_data, then looks up the list, and throws with the name of the first id
 * it cannot find.
 */
package com.ralterix.android.tools.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.tools.widget.R;

public final class FragmentWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed access to the included layout goes through this nested binding rather than through
   * fields of this class.
   */
  @NonNull
  public final NullDataLayoutBinding fragmentWallpaperNullData;

  @NonNull
  public final RecyclerView rcvList;

  private FragmentWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull NullDataLayoutBinding fragmentWallpaperNullData,
      @NonNull RecyclerView rcvList) {
    this.rootView = rootView;
    this.fragmentWallpaperNullData = fragmentWallpaperNullData;
    this.rcvList = rcvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fragment_wallpaper_null_data;
      View fragmentWallpaperNullData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWallpaperNullData == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before rcv_list is checked, so
      // it is created even when bind goes on to throw because rcv_list is absent.
      NullDataLayoutBinding binding_fragmentWallpaperNullData = NullDataLayoutBinding.bind(fragmentWallpaperNullData);

      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      // Only the cast of the root to FrameLayout can still fail at this point; both children have
      // already been checked.
      return new FragmentWallpaperBinding((FrameLayout) rootView, binding_fragmentWallpaperNullData,
          rcvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
