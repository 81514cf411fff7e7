/*
 * Forwards analytics events to MobclickAgent and drops them silently when no Context is given. The
 * two-argument overload sends the build channel from AppInfo as the event label, while the other
 * sends a label supplied by the caller.
 */
package com.jallenia.callshow.util;

import android.content.Context;

import com.jallenia.base.manager.AppInfo;
import com.umeng.analytics.MobclickAgent;

import unnamed.ParamValidator;

public final class MobclickUtil {
    public static final MobclickUtil INSTANCE = new MobclickUtil();

    public final void onEvent(Context context, String event) {
        ParamValidator.checkParameterNotNull(event, "event");
        if (context == null) {
            return;
        }
        MobclickAgent.onEvent(context, event, AppInfo.INSTANCE.getChannel());
    }

    public final void onEvent(Context context, String event, String value) {
        ParamValidator.checkParameterNotNull(event, "event");
        ParamValidator.checkParameterNotNull(value, "value");
        if (context == null) {
            return;
        }
        MobclickAgent.onEvent(context, event, value);
    }

    private MobclickUtil() {
    }
}
