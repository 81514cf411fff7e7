/*
 * Abstract binding for R.layout.activity_login_one_key, with no view fields of its own. Its static
 * inflate and bind methods create the concrete binding through ViewDataBinding, always with the
 * default DataBindingComponent.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public abstract class ActivityLoginOneKeyBinding extends ViewDataBinding {
  protected ActivityLoginOneKeyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoginOneKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False only uses root, which may be null,
    // to build layout params.
    return ViewDataBinding.<ActivityLoginOneKeyBinding>inflateInternal(inflater, R.layout.activity_login_one_key, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginOneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached, so the caller must add getRoot() to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  public static ActivityLoginOneKeyBinding bind(@NonNull View view) {
    // Wraps an already inflated view, passing this layout's id so the matching binding class is
    // created. The result is cast to this type.
    return (ActivityLoginOneKeyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login_one_key);
  }
}
