// Stand-in for the GroMore ad SDK entry point: no ad SDK here; a registered callback hears
// "config loaded" once, on the main looper, unless it was unregistered before.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class GMMediationAdSdk {
    private static final Set<GMSettingConfigCallback> callbacks = new HashSet<>();

    private GMMediationAdSdk() {
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callbacks.contains(callback)) callback.configLoad();
        });
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }
}
