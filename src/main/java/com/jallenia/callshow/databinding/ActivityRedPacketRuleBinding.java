/*
 * Abstract binding for R.layout.activity_red_packet_rule with a single ImageView field, set once
 * by the subclass. The static methods create the concrete binding through ViewDataBinding with the
 * default component.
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

public abstract class ActivityRedPacketRuleBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 and must be an ImageView in the layout.
   */
  @NonNull
  public final ImageView back;

  protected ActivityRedPacketRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
  }

  @NonNull
  public static ActivityRedPacketRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout. attachToRoot decides whether root becomes the parent or only supplies
    // layout params.
    return ViewDataBinding.<ActivityRedPacketRuleBinding>inflateInternal(inflater, R.layout.activity_red_packet_rule, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedPacketRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static ActivityRedPacketRuleBinding bind(@NonNull View view) {
    // Wraps an existing view from activity_red_packet_rule, cast to this binding type.
    return (ActivityRedPacketRuleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_red_packet_rule);
  }
}
