/*
 * Reports an analytics event through the application context, so callers need no Context of their
 * own. Each event is also written to the error log with a fixed prefix, and the build channel is
 * attached as the label.
 */
package com.jallenia.callshow.util;

import com.jallenia.base.manager.AppInfo;
import com.jallenia.base.util.LogUtil;
import com.jallenia.base.util.Utils;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class UMengClickAgentUtil {
    public static final UMengClickAgentUtil INSTANCE = new UMengClickAgentUtil();


    /**
     * Event name used when the splash screen launches.
     */
    public static final String LAUNCH_SPLASH = "launch_splash";

    private UMengClickAgentUtil() {
    }

    public final void onEvent(String action) {
        Intrinsics.checkNotNullParameter(action, "action");
        LogUtil.INSTANCE.e("xcy-umeng-" + action);
        MobclickAgent.onEvent(Utils.Companion.getApp(), action, AppInfo.INSTANCE.getChannel());
    }
}
