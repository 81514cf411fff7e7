/*
 * Abstract binding for R.layout.activity_order_ringtone with two views: a plain View and a
 * WebView, both set once by the subclass constructor. The static inflate and bind helpers go
 * through ViewDataBinding with the default component.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.callshow.R;

public abstract class ActivityOrderRingtoneBinding extends ViewDataBinding {
  /**
   * Held only as View, so any widget at that id fits.
   */
  @NonNull
  public final View titleBar;

  /**
   * Comes from slot 2 and must be a WebView in the layout.
   */
  @NonNull
  public final WebView webView;

  protected ActivityOrderRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount, View titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityOrderRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout. attachToRoot true adds it to root, false only borrows root's layout
    // params.
    return ViewDataBinding.<ActivityOrderRingtoneBinding>inflateInternal(inflater, R.layout.activity_order_ringtone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the view unparented.
    return inflate(inflater, null, false);
  }

  public static ActivityOrderRingtoneBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_order_ringtone view in this binding type.
    return (ActivityOrderRingtoneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_ringtone);
  }
}
