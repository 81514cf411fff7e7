/*
 * Checks whether the app holds notification-listener access. It can also force ListenerService to
 * be bound again by disabling its component and then enabling it.
 */
package com.jallenia.callshow.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.service.notification.NotificationListenerService
import androidx.core.app.NotificationManagerCompat
import com.jallenia.callshow.service.ListenerService

/** The notification-listener access that answering a call through media sessions needs. */
object NewNotificationUtils {
    /**
     * True only when this app's package appears in the system's list of enabled listener packages.
     */
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    /** Turns ListenerService off and on again so the system binds it anew. */
    fun toggleNotificationListenerService(context: Context, enable: Boolean) {
        val component = ComponentName(context, ListenerService::class.java)
        val pm = context.packageManager
        // The disable comes first, so the following enable is a real state change; DONT_KILL_APP
        // keeps the running process alive. With enable false the service is left disabled.
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        if (!enable) return
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // requestRebind exists from API 24 on; any exception it throws is swallowed.
            runCatching { NotificationListenerService.requestRebind(component) }
        }
    }
}
