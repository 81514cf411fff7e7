/*
 * Abstract binding for the fragment_classify_detail layout, exposing a RecyclerView and a
 * SwipeRefreshLayout as final fields. The constructor stores the views the subclass passes. The
 * two inflate overloads and bind use the default DataBindingComponent with the
 * fragment_classify_detail layout id and cast the result to this type.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallenia.callshow.R;

public abstract class FragmentClassifyDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The argument order (recyclerView, then swipeRefreshLayout) follows slots 1 and 2 of the
   * subclass's array. Reordering these parameters would need the same change in the subclass's
   * casts.
   */
  protected FragmentClassifyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentClassifyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentClassifyDetailBinding>inflateInternal(inflater, R.layout.fragment_classify_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the caller must add the returned view to a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentClassifyDetailBinding bind(@NonNull View view) {
    // Binds an existing view of this layout, casting the result to this type.
    return (FragmentClassifyDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_classify_detail);
  }
}
