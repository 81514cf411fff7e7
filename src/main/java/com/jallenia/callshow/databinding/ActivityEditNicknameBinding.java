/*
 * Exposes the save button, nickname field and bar view of the activity_edit_nickname layout as
 * final fields. Instances are created by inflating that layout or by binding an already inflated
 * tree through the default component. The protected constructor is the only place the fields are
 * set.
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

public abstract class ActivityEditNicknameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final View statusBar;

  /**
   * Parameter order must match the subclass call: btnSave, etNickname, then statusBar.
   */
  protected ActivityEditNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSave, EditText etNickname, View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etNickname = etNickname;
    this.statusBar = statusBar;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityEditNicknameBinding>inflateInternal(inflater, R.layout.activity_edit_nickname, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditNicknameBinding bind(@NonNull View view) {
    // The view passed should be the root of a tree inflated from activity_edit_nickname.
    return (ActivityEditNicknameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_edit_nickname);
  }
}
