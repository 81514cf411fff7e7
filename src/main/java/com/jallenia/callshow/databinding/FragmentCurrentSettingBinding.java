/*
 * Abstract binding for the fragment_current_setting layout, exposing two TextViews and a
 * RecyclerView as final fields. The constructor stores them as passed by the subclass. The two
 * inflate overloads and bind use the default DataBindingComponent with the
 * fragment_current_setting layout id and cast the result to this type.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.callshow.R;

public abstract class FragmentCurrentSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondText;

  /**
   * The parameters follow slots 1, 2 and 3 of the subclass's array. firstText and secondText share
   * a type, so swapping them would compile yet bind the wrong views.
   */
  protected FragmentCurrentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, RecyclerView recyclerView, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.recyclerView = recyclerView;
    this.secondText = secondText;
  }

  @NonNull
  public static FragmentCurrentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCurrentSettingBinding>inflateInternal(inflater, R.layout.fragment_current_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCurrentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, since no parent is supplied.
    return inflate(inflater, null, false);
  }

  public static FragmentCurrentSettingBinding bind(@NonNull View view) {
    // Binds to an already inflated view of this layout rather than inflating a new one.
    return (FragmentCurrentSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_current_setting);
  }
}
