// Stand-in for the GroMore splash ad (no ad SDK here; none is ever loaded).
package com.bytedance.msdk.api.v2.ad.splash;

public class GMSplashAd {
    public void destroy() {
    }
}
