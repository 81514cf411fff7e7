/*
 * Holds the four views of the activity_edit_desc layout that callers reach directly, and builds
 * instances either by inflating that layout or by binding an existing tree, both through the
 * default data binding component. A subclass fills the final fields once through the protected
 * constructor.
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

import com.jallenia.callshow.R;

public abstract class ActivityEditDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCount;

  protected ActivityEditDescBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSubmit, EditText etContent, View statusBar, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.statusBar = statusBar;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ActivityEditDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityEditDescBinding>inflateInternal(inflater, R.layout.activity_edit_desc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent view, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityEditDescBinding bind(@NonNull View view) {
    // Expects the root of a tree inflated from activity_edit_desc; the cast relies on the lookup
    // returning this type for that layout id.
    return (ActivityEditDescBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_edit_desc);
  }
}
