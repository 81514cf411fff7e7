/*
 * Checks the draw-over-other-apps permission: from API 23 through Settings.canDrawOverlays, and
 * below that by calling AppOpsManager.checkOp through reflection. When the permission is missing,
 * canDrawOverlays can show a toast and open the matching settings page, each controlled by its own
 * flag.
 */
package com.jallenia.callshow.util

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings
import unnamed.ToastUtils2

/** Whether the app may draw over other apps, on every system version; can open the page that grants it. */
object SettingsFloatingCompat {
    private const val OP_SYSTEM_ALERT_WINDOW = 24

    /**
     * jump and toast take effect only when the permission is missing; the result is returned
     * either way.
     */
    fun canDrawOverlays(context: Context, jump: Boolean, toast: Boolean): Boolean {
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            checkOp(context)
        }
        if (!granted) {
            if (toast) ToastUtils2.show("请开启悬浮窗权限")
            if (jump) openSettings(context)
        }
        return granted
    }

    /**
     * If the reflective call fails for any reason, the check reports granted through
     * getOrDefault(true), so such systems are never sent to settings.
     */
    private fun checkOp(context: Context): Boolean = runCatching {
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val method = manager.javaClass.getMethod(
            "checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
        )
        // Only MODE_ALLOWED counts as granted; any other mode returns false.
        method.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.packageName) as Int ==
            AppOpsManager.MODE_ALLOWED
    }.getOrDefault(true)

    private fun openSettings(context: Context) {
        // On API 23 and later this opens the overlay permission page for this package; older
        // versions open the app's details page.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        }
        // NEW_TASK is needed because context may not be an Activity; a failed start is ignored.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
