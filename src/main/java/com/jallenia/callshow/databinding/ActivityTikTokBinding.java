/*
 * Abstract binding for the activity_tik_tok layout that exposes its back ImageView as a final
 * field. Both inflate overloads and bind go through the default DataBindingComponent with the
 * activity_tik_tok layout id, and each casts the result to this type.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public abstract class ActivityTikTokBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * The back argument is stored as given. The concrete subclass supplies it from slot 1 of its
   * mapped bindings.
   */
  protected ActivityTikTokBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
  }

  @NonNull
  public static ActivityTikTokBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityTikTokBinding>inflateInternal(inflater, R.layout.activity_tik_tok, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the returned root view is detached and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static ActivityTikTokBinding bind(@NonNull View view) {
    return (ActivityTikTokBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tik_tok);
  }
}
