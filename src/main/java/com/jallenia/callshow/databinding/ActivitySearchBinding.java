/*
 * Abstract binding for R.layout.activity_search with four views: an EditText, a RecyclerView, a
 * plain View and a TextView. The subclass constructor sets each once, after casting it from a
 * mapped slot. The static inflate and bind helpers use the default component.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.callshow.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Comes from slot 1, cast to EditText.
   */
  @NonNull
  public final EditText etKeyword;

  /**
   * Comes from slot 2, cast to RecyclerView.
   */
  @NonNull
  public final RecyclerView rvHotWords;

  /**
   * Typed only as View, so any widget at that id is accepted.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvSearch;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etKeyword, RecyclerView rvHotWords, View titleBar, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.rvHotWords = rvHotWords;
    this.titleBar = titleBar;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_search. When attachToRoot is false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_search and casts the binding.
    return (ActivitySearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
  }
}
