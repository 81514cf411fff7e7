/*
 * Both window settings are applied in init, before any content is set, because requesting a window
 * feature must come before setContentView.
 */
package com.jallenia.base.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * 无标题、透明背景的对话框，内容由调用方 setContentView
 */
class CustomDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
