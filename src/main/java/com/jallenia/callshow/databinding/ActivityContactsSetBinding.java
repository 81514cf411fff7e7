/*
 * Declares five typed view fields, an EditText, a FrameLayout, a RecyclerView, a View and a
 * TextView, which a generated subclass supplies once. None of them change after construction.
 */
package com.jallenia.callshow.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityContactsSetBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final FrameLayout addContainer;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The order of the view parameters here is the order a subclass must pass them in. Each is
   * stored unchecked after ViewDataBinding receives the root and the local field count.
   */
  protected ActivityContactsSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etKeyword, FrameLayout addContainer, RecyclerView rvContacts, View titleBar,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.addContainer = addContainer;
    this.rvContacts = rvContacts;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }
}
