/*
 * Visibility helpers. hide uses GONE, so the view takes no layout space, and removeFromParent does
 * nothing for null or unparented views.
 */
package com.jallenia.base.util

import android.view.View
import android.view.ViewGroup

object ViewUtil {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun showIf(view: View, show: Boolean) {
        if (show) show(view) else hide(view)
    }

    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
