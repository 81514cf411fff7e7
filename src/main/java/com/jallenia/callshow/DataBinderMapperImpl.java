/*
 * Turns a layout resource id and an inflated root view into the matching generated binding object
 * for the app's data-bound activities, fragments and splash include. A static SparseIntArray first
 * maps each resource id to a dense internal number from 1 to 33. getDataBinder switches on that
 * number and builds the binding class only when the root view's tag equals the expected
 * "layout/<name>_0" string, throwing otherwise. getLayoutId goes the other way, from tag string to
 * resource id, and convertBrIdToString serves the single binding-variable name.
 * collectDependencies hands back the base adapters mapper for layouts outside this table.
 */
package com.jallenia.callshow;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.csxx.coolcallshow.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.jallenia.callshow.databinding.ActivityAboutBindingImpl;
import com.jallenia.callshow.databinding.ActivityCallShowSetBindingImpl;
import com.jallenia.callshow.databinding.ActivityCheckPermissionBindingImpl;
import com.jallenia.callshow.databinding.ActivityCommonProblemBindingImpl;
import com.jallenia.callshow.databinding.ActivityContactsSetBindingImpl;
import com.jallenia.callshow.databinding.ActivityEditDescBindingImpl;
import com.jallenia.callshow.databinding.ActivityEditNicknameBindingImpl;
import com.jallenia.callshow.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.callshow.databinding.ActivityFrontSplashBindingImpl;
import com.jallenia.callshow.databinding.ActivityHistorySettingsBindingImpl;
import com.jallenia.callshow.databinding.ActivityHottestVideoBindingImpl;
import com.jallenia.callshow.databinding.ActivityLoginMobileBindingImpl;
import com.jallenia.callshow.databinding.ActivityLoginOneKeyBindingImpl;
import com.jallenia.callshow.databinding.ActivityMainBindingImpl;
import com.jallenia.callshow.databinding.ActivityOrderRingtoneBindingImpl;
import com.jallenia.callshow.databinding.ActivityPermissionGuideBindingImpl;
import com.jallenia.callshow.databinding.ActivityRemoveSettingsBindingImpl;
import com.jallenia.callshow.databinding.ActivitySearchBindingImpl;
import com.jallenia.callshow.databinding.ActivitySplashBindingImpl;
import com.jallenia.callshow.databinding.ActivityTikTokBindingImpl;
import com.jallenia.callshow.databinding.ActivityUserInfoBindingImpl;
import com.jallenia.callshow.databinding.ActivityWebViewBindingImpl;
import com.jallenia.callshow.databinding.FragmentClassifyBindingImpl;
import com.jallenia.callshow.databinding.FragmentClassifyDetailBindingImpl;
import com.jallenia.callshow.databinding.FragmentCurrentSettingBindingImpl;
import com.jallenia.callshow.databinding.FragmentHomeBindingImpl;
import com.jallenia.callshow.databinding.FragmentMineBindingImpl;
import com.jallenia.callshow.databinding.FragmentMyFavoriteBindingImpl;
import com.jallenia.callshow.databinding.FragmentRecommendVideoBindingImpl;
import com.jallenia.callshow.databinding.FragmentTiktokBindingImpl;
import com.jallenia.callshow.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.jallenia.callshow.databinding.ActivityMyLikeBindingImpl;
import com.jallenia.callshow.databinding.ActivityRedPacketRuleBindingImpl;

/**
 * Holds no instance fields; every table is static and filled during class initialization, so each
 * instance answers from the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder reads 0 as "not a layout of this mapper". Each number must be unique and have
   * its own case in the switch.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCALLSHOWSET = 2;

  private static final int LAYOUT_ACTIVITYCHECKPERMISSION = 3;

  private static final int LAYOUT_ACTIVITYCOMMONPROBLEM = 4;

  private static final int LAYOUT_ACTIVITYCONTACTSSET = 5;

  private static final int LAYOUT_ACTIVITYEDITDESC = 6;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYFRONTSPLASH = 9;

  private static final int LAYOUT_ACTIVITYHISTORYSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYHOTTESTVIDEO = 11;

  private static final int LAYOUT_ACTIVITYLOGINMOBILE = 12;

  private static final int LAYOUT_ACTIVITYLOGINONEKEY = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYORDERRINGTONE = 15;

  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 16;

  private static final int LAYOUT_ACTIVITYREMOVESETTINGS = 17;

  private static final int LAYOUT_ACTIVITYSEARCH = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYTIKTOK = 20;

  private static final int LAYOUT_ACTIVITYUSERINFO = 21;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 22;

  private static final int LAYOUT_FRAGMENTCLASSIFY = 23;

  private static final int LAYOUT_FRAGMENTCLASSIFYDETAIL = 24;

  private static final int LAYOUT_FRAGMENTCURRENTSETTING = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTMINE = 27;

  private static final int LAYOUT_FRAGMENTMYFAVORITE = 28;

  private static final int LAYOUT_FRAGMENTRECOMMENDVIDEO = 29;

  private static final int LAYOUT_FRAGMENTTIKTOK = 30;

  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 31;

  private static final int LAYOUT_ACTIVITYMYLIKE = 32;

  /**
   * 33 is the highest number in use. A new layout needs the next free number, a put in the static
   * block, a case in getDataBinder and its tag string in InnerLayoutIdLookup; without all of
   * these, getDataBinder returns null for it or getLayoutId returns 0.
   */
  private static final int LAYOUT_ACTIVITYREDPACKETRULE = 33;

  /**
   * Capacity matches the 35 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Keys are the framework resource ids and values are the internal numbers. Several keys may
    // share one value, as the last two puts do, while a key put twice keeps only its last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_show_set, LAYOUT_ACTIVITYCALLSHOWSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_permission, LAYOUT_ACTIVITYCHECKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_problem, LAYOUT_ACTIVITYCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts_set, LAYOUT_ACTIVITYCONTACTSSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_desc, LAYOUT_ACTIVITYEDITDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nickname, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_front_splash, LAYOUT_ACTIVITYFRONTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_settings, LAYOUT_ACTIVITYHISTORYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hottest_video, LAYOUT_ACTIVITYHOTTESTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_mobile, LAYOUT_ACTIVITYLOGINMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_one_key, LAYOUT_ACTIVITYLOGINONEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_ringtone, LAYOUT_ACTIVITYORDERRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_guide, LAYOUT_ACTIVITYPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_settings, LAYOUT_ACTIVITYREMOVESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tik_tok, LAYOUT_ACTIVITYTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify, LAYOUT_FRAGMENTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_detail, LAYOUT_FRAGMENTCLASSIFYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_setting, LAYOUT_FRAGMENTCURRENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_favorite, LAYOUT_FRAGMENTMYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_video, LAYOUT_FRAGMENTRECOMMENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiktok, LAYOUT_FRAGMENTTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_like, LAYOUT_ACTIVITYMYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_rule, LAYOUT_ACTIVITYREDPACKETRULE);
    // r0 and t0 are the names HomeFragment and MineFragment use for fragment_home and fragment_mine.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r0, LAYOUT_FRAGMENTHOME);
    // Both aliases land on the fragment_home and fragment_mine cases. A view inflated from t0 is
    // therefore still accepted only when its root tag reads "layout/fragment_mine_0", and
    // InnerLayoutIdLookup has no entry leading back to r0 or t0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t0, LAYOUT_FRAGMENTMINE);
  }

  /**
   * Single-root path: receives the inflated root view and the resource id it was inflated from.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0 and skips straight to return null, so a null result
    // marks a layout this mapper does not handle; every stored value is between 1 and 33, so only
    // those pass the check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong here, so views of foreign layouts
      // never need a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a null result, which keeps a broken
      // view distinguishable from a foreign layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string through equals, so a non-String tag also fails,
      // and it throws IllegalArgumentException naming the layout and the tag actually received.
      // There is no default, so a number without a case falls out to return null.
      switch(localizedLayoutId) {
        // Example: R.layout.activity_about maps to 1 and reaches this case; a root tagged
        // "layout/activity_about_0" yields a new ActivityAboutBindingImpl, while a root tagged
        // "layout/activity_main_0" throws.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLSHOWSET: {
          if ("layout/activity_call_show_set_0".equals(tag)) {
            return new ActivityCallShowSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_show_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKPERMISSION: {
          if ("layout/activity_check_permission_0".equals(tag)) {
            return new ActivityCheckPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONPROBLEM: {
          if ("layout/activity_common_problem_0".equals(tag)) {
            return new ActivityCommonProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSSET: {
          if ("layout/activity_contacts_set_0".equals(tag)) {
            return new ActivityContactsSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITDESC: {
          if ("layout/activity_edit_desc_0".equals(tag)) {
            return new ActivityEditDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNICKNAME: {
          if ("layout/activity_edit_nickname_0".equals(tag)) {
            return new ActivityEditNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRONTSPLASH: {
          if ("layout/activity_front_splash_0".equals(tag)) {
            return new ActivityFrontSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_front_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYSETTINGS: {
          if ("layout/activity_history_settings_0".equals(tag)) {
            return new ActivityHistorySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTTESTVIDEO: {
          if ("layout/activity_hottest_video_0".equals(tag)) {
            return new ActivityHottestVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hottest_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMOBILE: {
          if ("layout/activity_login_mobile_0".equals(tag)) {
            return new ActivityLoginMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINONEKEY: {
          if ("layout/activity_login_one_key_0".equals(tag)) {
            return new ActivityLoginOneKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_one_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERRINGTONE: {
          if ("layout/activity_order_ringtone_0".equals(tag)) {
            return new ActivityOrderRingtoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_ringtone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
          if ("layout/activity_permission_guide_0".equals(tag)) {
            return new ActivityPermissionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVESETTINGS: {
          if ("layout/activity_remove_settings_0".equals(tag)) {
            return new ActivityRemoveSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIKTOK: {
          if ("layout/activity_tik_tok_0".equals(tag)) {
            return new ActivityTikTokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFY: {
          if ("layout/fragment_classify_0".equals(tag)) {
            return new FragmentClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYDETAIL: {
          if ("layout/fragment_classify_detail_0".equals(tag)) {
            return new FragmentClassifyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENTSETTING: {
          if ("layout/fragment_current_setting_0".equals(tag)) {
            return new FragmentCurrentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_setting is invalid. Received: " + tag);
        }
        // Reached both for R.layout.fragment_home and for its r0 alias.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // Reached both for R.layout.fragment_mine and for its t0 alias.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFAVORITE: {
          if ("layout/fragment_my_favorite_0".equals(tag)) {
            return new FragmentMyFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDVIDEO: {
          if ("layout/fragment_recommend_video_0".equals(tag)) {
            return new FragmentRecommendVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIKTOK: {
          if ("layout/fragment_tiktok_0".equals(tag)) {
            return new FragmentTiktokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tiktok is invalid. Received: " + tag);
        }
        // The splash loading include goes through the same tag check as the screen layouts, so its
        // own root must carry "layout/include_splash_layout_loading_0".
        case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
          if ("layout/include_splash_layout_loading_0".equals(tag)) {
            return new IncludeSplashLayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYLIKE: {
          if ("layout/activity_my_like_0".equals(tag)) {
            return new ActivityMyLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_like is invalid. Received: " + tag);
        }
        // Cases follow the internal numbers, so a new layout's case goes after this one.
        case  LAYOUT_ACTIVITYREDPACKETRULE: {
          if ("layout/activity_red_packet_rule_0".equals(tag)) {
            return new ActivityRedPacketRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet_rule is invalid. Received: " + tag);
        }
      }
    }
    // No exception for an unknown id; the caller gets null.
    return null;
  }

  /**
   * Multi-root path, where inflation produced several root views for one layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read, and a null tag there throws even though no case
      // follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every known id that passes the tag check ends in return null;
      // no layout here is bound through this path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for any unknown tag.
    if (tag == null) {
      return 0;
    }
    // Keys are the same tag strings getDataBinder compares against; "layout/fragment_home_0" gives
    // R.layout.fragment_home, and an unknown tag gives null, which is turned into 0 before
    // unboxing could throw NullPointerException.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only id 0 yields a name ("_all") and
    // every other id yields null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list holding a new mapper instance on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each mapper covers the layouts of its own module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built on first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to resource id, 33 entries with no aliases, built on the first
   * getLayoutId call through class initialization.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key must match, character for character, the string tested in the corresponding
      // getDataBinder case, or the two methods disagree about the same view.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_call_show_set_0", R.layout.activity_call_show_set);
      sKeys.put("layout/activity_check_permission_0", R.layout.activity_check_permission);
      sKeys.put("layout/activity_common_problem_0", R.layout.activity_common_problem);
      sKeys.put("layout/activity_contacts_set_0", R.layout.activity_contacts_set);
      sKeys.put("layout/activity_edit_desc_0", R.layout.activity_edit_desc);
      sKeys.put("layout/activity_edit_nickname_0", R.layout.activity_edit_nickname);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_front_splash_0", R.layout.activity_front_splash);
      sKeys.put("layout/activity_history_settings_0", R.layout.activity_history_settings);
      sKeys.put("layout/activity_hottest_video_0", R.layout.activity_hottest_video);
      sKeys.put("layout/activity_login_mobile_0", R.layout.activity_login_mobile);
      sKeys.put("layout/activity_login_one_key_0", R.layout.activity_login_one_key);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_order_ringtone_0", R.layout.activity_order_ringtone);
      sKeys.put("layout/activity_permission_guide_0", R.layout.activity_permission_guide);
      sKeys.put("layout/activity_remove_settings_0", R.layout.activity_remove_settings);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tik_tok_0", R.layout.activity_tik_tok);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/fragment_classify_0", R.layout.fragment_classify);
      sKeys.put("layout/fragment_classify_detail_0", R.layout.fragment_classify_detail);
      sKeys.put("layout/fragment_current_setting_0", R.layout.fragment_current_setting);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_favorite_0", R.layout.fragment_my_favorite);
      sKeys.put("layout/fragment_recommend_video_0", R.layout.fragment_recommend_video);
      sKeys.put("layout/fragment_tiktok_0", R.layout.fragment_tiktok);
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
      sKeys.put("layout/activity_my_like_0", R.layout.activity_my_like);
      sKeys.put("layout/activity_red_packet_rule_0", R.layout.activity_red_packet_rule);
    }
  }
}
