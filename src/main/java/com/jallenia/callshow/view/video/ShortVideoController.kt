/*
 * Supplies a player controller that returns layout id 0 and reports false when asked to show a
 * network warning.
 */
package com.jallenia.callshow.view.video

import android.content.Context
import xyz.doikki.videoplayer.controller.BaseVideoController

class ShortVideoController(context: Context) : BaseVideoController(context) {
    override fun getLayoutId(): Int {
        return 0
    }

    override fun showNetWarning(): Boolean {
        return false
    }
}
