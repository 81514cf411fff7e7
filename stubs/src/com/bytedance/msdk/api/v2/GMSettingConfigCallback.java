// Stand-in for the GroMore ad SDK's config callback (no ad SDK here).
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
