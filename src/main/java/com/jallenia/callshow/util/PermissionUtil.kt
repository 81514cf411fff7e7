/*
 * Checks and requests the permissions the app relies on, and opens the system or vendor settings
 * screens where some of them can only be granted. Runtime permissions go through PermissionX,
 * overlay and write-settings access go through their own Settings screens, and background-start
 * access is read from vendor app ops on MIUI and from a vendor content provider on vivo.
 * toAutoStartSettingActivity picks a vendor auto-start screen from the device brand and falls back
 * to the app's own details page when a launch throws. Most checks and launches use Utils.app, so
 * they need no Activity.
 */
package com.jallenia.callshow.util

import com.jallenia.base.util.RomUtil
import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.jallenia.base.util.Utils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback as PermissionRequestCallback
import java.util.Locale

object PermissionUtil {

    private fun isGrantedMiBgStart(): Boolean {
        val manager = Utils.app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            // checkOpNoThrow is not public API, so it is reached by reflection; any failure, such
            // as the method being absent, is caught and gives false.
            val method = manager.javaClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            // Only MODE_ALLOWED for this uid and package counts as granted.
            return (method.invoke(
                manager,
                10021,
                Process.myUid(),
                Utils.app.packageName
            ) as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun isGrantedVivoBgStart(): Boolean {
        val uri =
            Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
        // Starts at 1 so that a missing provider, an empty result or a query that throws all leave
        // it non-zero and report not granted; a currentstate of 0 means granted.
        var state = 1
        val selection = "pkgname = ?"
        val selectionArgs = arrayOf(Utils.app.packageName)
        try {
            val c: Cursor? = Utils.app.contentResolver.query(uri, null, selection, selectionArgs, null)
            c?.use { cursor ->
                if (cursor.moveToFirst()) {
                    state =
                        cursor.getInt(cursor.getColumnIndex("currentstate"))
                    // Returning inside use still closes the cursor first.
                    return state == 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return state == 0
    }

    private fun toMobileSettingActivity(context: Context) {
        // Opens the top-level system settings screen.
        val intent = Intent(Settings.ACTION_SETTINGS)
        if (context !is Activity) {
            // 如果传入的context不是activity则需要添加新打开一个任务栈(android 系统规定)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun toSpecifiedActivity(packageName: String, className: String) {
        val application= Utils.app
        val intent = Intent()
        intent.component = ComponentName(packageName, className)
        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK; an unknown
        // component throws, which the callers catch to try the next screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }

    private fun toSpecifiedHomeActivity(packageName: String) {
        val application= Utils.app
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, and startActivity then throws, which is what moves the OPPO and Samsung
        // chains on to their next candidate.
        application.startActivity(application.packageManager.getLaunchIntentForPackage(packageName))
    }

    fun isGrantRingtone(): Boolean {
        // Setting a ringtone needs both shared storage write access and permission to write system
        // settings.
        return isGrantedWriteExternal() && isGrantedWriteSettings()
    }

    fun isGrantedAll():Boolean{
        // && short-circuits, so checking stops at the first missing permission; the notification
        // listener and background start are not part of this set.
        return  PermissionX.isGranted(
            Utils.app,
            Manifest.permission.READ_PHONE_STATE
        ) && PermissionX.isGranted(
            Utils.app,
            Manifest.permission.READ_CALL_LOG
        ) && PermissionX.isGranted(
            Utils.app,
            Manifest.permission.READ_CONTACTS
        ) && PermissionX.isGranted(
            Utils.app,
            Manifest.permission.CALL_PHONE
        ) && isGrantedFloatingWindow() && isGrantedAnswerPhoneCall() && isGrantedWriteSettings() && isGrantedWriteExternal()
    }

    fun isGrantedAnswerPhoneCall() : Boolean{
        // ANSWER_PHONE_CALLS exists only from Android O, so earlier versions count as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PermissionX.isGranted(
                Utils.app,
                Manifest.permission.ANSWER_PHONE_CALLS
            )
        } else {
            true
        }

    }

    fun isGrantedBgStart(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        // Only MIUI and vivo are checked; every other ROM, and any version below M, reports true.
        return if (RomUtil.isMiui()) {
            isGrantedMiBgStart()
        } else if (RomUtil.isVivo()) {
            isGrantedVivoBgStart()
        } else true
    }

    fun isGrantedFloatingWindow(): Boolean {
        return SettingsFloatingCompat.canDrawOverlays(Utils.app, false, false)
    }

    fun isGrantedNotificationListener(): Boolean {
        val result: String? =
            Settings.Secure.getString(Utils.app.contentResolver, "enabled_notification_listeners")
       // The setting is a colon-separated list of component names, so a substring match on the
       // package name is enough; it is unset while no listener is enabled.
       return result?.contains( Utils.app.packageName) == true


    }

    fun isGrantedWriteExternal() : Boolean{
        return PermissionX.isGranted(Utils.app,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun isGrantedWriteSettings():Boolean{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Settings.System.canWrite exists from Android M; earlier versions report true.
            Settings.System.canWrite(Utils.app)
        } else {
            true
        }
    }

    fun requestCommonPermission(activity: Fragment, callback: PermissionRequestCallback){
        // These are requested together in one PermissionX call, whose result goes to callback;
        // overlay and write-settings access are not runtime permissions and need their own screens
        // below.
        val list = arrayListOf(
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            list.add(Manifest.permission.ANSWER_PHONE_CALLS)
        }
        PermissionX.init(activity).permissions(list).request(callback)
    }

    fun requestFloatWindowPemission(context: Context){
        // Below M nothing is opened. No FLAG_ACTIVITY_NEW_TASK is added, so the context passed
        // should be an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            // The package: URI opens this app's own entry instead of the full list.
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        }
    }

    fun requestWriteExternalPermission(activity: Fragment, callback: PermissionRequestCallback){
        PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(callback)
    }

    fun requestWriteSettingsPemission(context: Context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + context.packageName)
            if (context !is Activity) {
                // 如果传入的context不是activity则需要添加新打开一个任务栈(android 系统规定)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    fun toAutoStartSettingActivity(context: Context) {
        try {
            // The brand is matched in lower case; brands not listed go straight to the app's
            // details page.
            when (Build.BRAND.lowercase(Locale.getDefault())) {
                "huawei", "honor" -> {
                    // Huawei and Honor try the newer startup manager screen first, and the older
                    // boot-start screen if that throws.
                    try {
                        toSpecifiedActivity(
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                        )
                    } catch (e: Exception) {
                        toSpecifiedActivity(
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
                        )
                    }
                }
                "xiaomi" -> toSpecifiedActivity(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
                "oppo" -> {
                    // OPPO tries four security-centre packages in turn by launch intent and, if
                    // none starts, opens the app's details page.
                    try {
                        toSpecifiedHomeActivity("com.coloros.phonemanager")
                    } catch (e1: Exception) {
                        try {
                            toSpecifiedHomeActivity("com.oppo.safe")
                        } catch (e2: Exception) {
                            try {
                                toSpecifiedHomeActivity("com.coloros.oppoguardelf")
                            } catch (e3: Exception) {
                                try {
                                    toSpecifiedHomeActivity("com.coloros.safecenter")
                                } catch (e4: Exception) {
                                    toSelfSettingsActivity(context)
                                }
                            }
                        }
                    }
                }
                "ulong" -> toSpecifiedActivity(
                    "com.yulong.android.coolsafe",
                    ".ui.activity.autorun.AutoRunListActivity"
                )
                "meizu" -> toSpecifiedActivity(
                    "com.meizu.safe",
                    "com.meizu.safe.permission.SmartBGActivity"
                )
                "oneplus" -> toSpecifiedActivity(
                    "com.oneplus.security",
                    "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
                )
                "samsung" -> try {
                    // Samsung tries sm_cn first, then sm; if both fail, the outer catch opens the
                    // app's details page.
                    toSpecifiedHomeActivity("com.samsung.android.sm_cn")
                } catch (e: Exception) {
                    toSpecifiedHomeActivity("com.samsung.android.sm")
                }
                else -> toSelfSettingsActivity(context)
            }
        } catch (ignore: Exception) {
            // Catches a failure of any single-target branch or of a last fallback, and opens the
            // app's details page instead.
            toSelfSettingsActivity(context)
        }
    }

    fun toSelfSettingsActivity(context: Context) {
        val intent = Intent()
        if (context !is Activity) {
            // 如果传入的context不是activity则需要添加新打开一个任务栈(android 系统规定)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Opens this app's own page in the system app settings, built from a package URI.
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }
}
