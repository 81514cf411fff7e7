/*
 * Typed handle on the my-favorite layout that holds its RecyclerView; the static methods inflate
 * or bind that layout through the default binding component and return the result cast to this
 * type.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.callshow.R;

public abstract class FragmentMyFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentMyFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params and the inflated view comes
    // back unattached.
    return ViewDataBinding.<FragmentMyFavoriteBinding>inflateInternal(inflater, R.layout.fragment_my_favorite, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyFavoriteBinding bind(@NonNull View view) {
    // Reads or creates the binding for a view inflated from fragment_my_favorite and casts it to
    // this type.
    return (FragmentMyFavoriteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_favorite);
  }
}
