/*
 * Shows one modal loading dialog built in code: a progress bar with an optional message on a
 * translucent black panel. It keeps the dialog in one shared field, so a new show replaces the old
 * one. closeDialog clears that field at once and dismisses the dialog on the main thread.
 */
package com.jallenia.base.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 加载中对话框
 */
object LoadingUtils {
    private var dialog: Dialog? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun showLoadingDialog(activity: Activity, msg: String? = null, cancelable: Boolean = false) {
        // A finishing or destroyed activity cannot host a new window, so the call does nothing
        // then.
        if (activity.isFinishing || activity.isDestroyed) return
        // Any dialog still showing is dismissed first, so at most one is on screen at a time.
        dismiss(dialog)
        val padding = SizeUtil.dp2px(20f)
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xCC000000.toInt())
            addView(ProgressBar(activity))
            if (!msg.isNullOrEmpty()) {
                addView(TextView(activity).apply {
                    text = msg
                    setTextColor(Color.WHITE)
                    setPadding(0, padding / 2, 0, 0)
                })
            }
        }
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /** 可在任意线程调用 */
    fun closeDialog() {
        val current = dialog
        // The field is cleared before the dismissal, so a dialog shown in the meantime is not
        // closed by this call.
        dialog = null
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismiss(current)
        } else {
            mainHandler.post { dismiss(current) }
        }
    }

    private fun dismiss(d: Dialog?) {
        // runCatching swallows failures from dismissing a dialog whose window is already gone.
        if (d != null && d.isShowing) runCatching { d.dismiss() }
    }
}
