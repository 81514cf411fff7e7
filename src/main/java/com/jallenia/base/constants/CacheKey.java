/*
 * String keys under which values are stored and read back, for example whether a user is new or
 * when an ad was last shown. Two pieces of code reach the same stored value only if both use the
 * same constant. The class holds no state, and its private constructor leaves INSTANCE as the only
 * object.
 */
package com.jallenia.base.constants;

public final class CacheKey {

    private CacheKey() {

    }

    public static final CacheKey INSTANCE = new CacheKey();

    /**
     * Changing the text of any key below orphans whatever was already saved under the old text.
     */
    public static final String IS_ACCEPT_AGREEMENT = "is_accept_agreement";

    public static final String IS_ACCEPT_INTERSTITIAL = "is_accept_interstitial";

    public static final String IS_NEW_USER = "is_new_user";

    public static final String RECEIVED_NEW_USER_PACKAGE = "received_new_user_package";

    public static final String LAST_WALLPAPER_AD_TIME = "last_wallpaper_ad_time";

    public static final String LAST_RINGTONE_AD_TIME = "last_ringtone_ad_time";

    public static final String LAST_SIGN_IN_TIME = "last_sign_in_time";

    public static final String DOUBLE_POINT_SECRET = "double_point_secret";

    public static final String IS_RECEIVE_MEMBER_BENEFIT = "is_receive_member_benefit";

    //业务id
    public static final String REPORT_IP_BUSINESS_ID = "report_id_business_id";

    public static final String RECOMMEND_VIDEO_PAGE_DATA = "recommend_video_page_data";

    //开始通话广告展示时间
    public static final String LAST_CALL_SHOW_AD_TIME = "last_call_show_ad_time";

    public static final String POINT_INFO_DATA = "point_info_data";
}
