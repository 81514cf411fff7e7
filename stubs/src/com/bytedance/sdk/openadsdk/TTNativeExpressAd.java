// Stand-in for the Pangle express (draw-feed) ad (no ad SDK here; none is ever loaded).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void destroy();
}
