package com.jallenia.callshow.util

import com.jallenia.base.util.RomUtil
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Whole-set permission check for the call show, and the vivo permission pages. */
object PermissionsUtils {
    /** Every permission the call show needs (see PermissionUtil.isGrantedAll). */
    fun isPermissionsAll(context: Context): Boolean = PermissionUtil.isGrantedAll()

    /** Opens vivo's permission page of this app; false when that page could not be opened. */
    fun getAppDetailSettingIntent(activity: Activity): Boolean {
        if (!RomUtil.isVivo()) return false
        return runCatching {
            val intent = Intent().apply {
                component = ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
                )
                putExtra("packagename", activity.packageName)
            }
            activity.startActivity(intent)
        }.isSuccess
    }

    /** The launch intent of vivo's phone manager, or null when it is not installed. */
    fun isVivoManagement(context: Context): Intent? =
        context.packageManager.getLaunchIntentForPackage("com.iqoo.secure")
}
