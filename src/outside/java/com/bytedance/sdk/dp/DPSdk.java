/*
 * Static entry point that forwards initialization to DPSdkInitializer and hands out the shared
 * widget factory and live service from their holder classes; it cannot be instantiated.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

import androidx.annotation.NonNull;

import unnamed.DPLiveServiceHolder;
import unnamed.DPSdkInitializer;
import unnamed.DPSdkLogger;
import unnamed.DPWidgetFactoryHolder;

public final class DPSdk {

    /**
     * Private, so no instance exists; the body only passes a message to DPSdkLogger.b.
     */
    private DPSdk() {
        DPSdkLogger.b("DPSdk can not access");
    }

    /**
     * Older form without an app key, routed to DPSdkInitializer.a instead of b.
     */
    @Deprecated
    public static void init(@NonNull Context context, @NonNull DPSdkConfig config) {
        DPSdkInitializer.a(context, config);
    }

    public static void init(@NonNull Context context, @NonNull String appKey, @NonNull DPSdkConfig config) {
        DPSdkInitializer.b(context, appKey, config);
    }

    /**
     * 获取Widget工厂
     *
     * @return 工厂对象
     */
    public static IDPWidgetFactory factory() {
        return DPWidgetFactoryHolder.a;
    }


    public static IDPLiveService liveService() {
        return DPLiveServiceHolder.a;
    }

    public static String getVersion() {
        return "2.9.1.8";
    }
}
