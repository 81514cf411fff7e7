/*
 * Abstract binding for the fragment_mine layout, holding seventeen final view references: twelve
 * TextViews plus a ConstraintLayout, an ImageView, a TabLayout, a LinearLayout and a ViewPager2.
 * The constructor only stores them. The two inflate overloads and bind resolve a concrete binding
 * through the default DataBindingComponent with the fragment_mine layout id and cast it to this
 * type.
 */
package com.jallenia.callshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jallenia.callshow.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * aboutButton and aboutItem are separate TextViews, each bound to its own view in the layout.
   */
  @NonNull
  public final TextView aboutButton;

  @NonNull
  public final TextView aboutItem;

  @NonNull
  public final TextView airRankItem;

  /**
   * A ConstraintLayout container, typed as such so callers can use its own APIs without casting.
   */
  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final TextView commonProblemItem;

  @NonNull
  public final TextView currencyItem;

  @NonNull
  public final TextView feedbackItem;

  @NonNull
  public final TextView historySettingsItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView temperatureRankItem;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView translateItem;

  @NonNull
  public final TextView tvDescr;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView userInfoItem;

  /**
   * This is the androidx ViewPager2 widget, not the older ViewPager used in the home layout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters run in alphabetical order of field name, and the concrete binding must pass
   * views in this same order. Twelve of them are TextViews, so a misordered call still compiles
   * but binds the wrong views.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView aboutButton, TextView aboutItem, TextView airRankItem, ConstraintLayout clUserInfo, TextView commonProblemItem, TextView currencyItem, TextView feedbackItem, TextView historySettingsItem, ImageView ivAvatar, TabLayout tabLayout, TextView temperatureRankItem, LinearLayout topBar, TextView translateItem, TextView tvDescr, TextView tvNickname, TextView userInfoItem, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutButton = aboutButton;
    this.aboutItem = aboutItem;
    this.airRankItem = airRankItem;
    this.clUserInfo = clUserInfo;
    this.commonProblemItem = commonProblemItem;
    this.currencyItem = currencyItem;
    this.feedbackItem = feedbackItem;
    this.historySettingsItem = historySettingsItem;
    this.ivAvatar = ivAvatar;
    this.tabLayout = tabLayout;
    this.temperatureRankItem = temperatureRankItem;
    this.topBar = topBar;
    this.translateItem = translateItem;
    this.tvDescr = tvDescr;
    this.tvNickname = tvNickname;
    this.userInfoItem = userInfoItem;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Binds to an existing view of this layout, casting the result to this type.
    return (FragmentMineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine);
  }
}
