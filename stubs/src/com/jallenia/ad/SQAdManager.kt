// Stand-in for the ad module's manager (com.jallenia.ad): no ad SDK; whether ads apply is the
// base module's AdManager decision.
package com.jallenia.ad

import android.app.Application
import com.jallenia.base.manager.AdManager

object SQAdManager {
    /** Set by the app when it returns from the background. */
    var isFromBack: Boolean = false
    private var app: Application? = null
    private var oaid: String? = null

    fun init(app: Application) {
        this.app = app
    }

    fun isShowAd(): Boolean = AdManager.isShowAd()

    fun onOAIDReady(oaid: String?) {
        this.oaid = oaid
    }
}
