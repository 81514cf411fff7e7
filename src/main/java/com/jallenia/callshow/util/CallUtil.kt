/*
 * Answers and ends phone calls. It uses the platform telecom API when the SDK level allows, and
 * otherwise reaches the hidden ITelephony binder through reflection. If that first route throws,
 * answerCall sends a headset-hook press to the telecom media session, and endCall injects an
 * end-call key with the input shell command. Failures are logged, not rethrown.
 */
package com.jallenia.callshow.util

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.media.session.MediaSessionManager
import android.os.Build
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.KeyEvent
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils
import com.jallenia.callshow.service.ListenerService

object CallUtil {
    private fun connectCall(): Boolean {

        try {
            /**
             * 通过 MediaSessionManager 向通话会话发送耳机按键来接听
             */
            val mediaSessionService = Utils.app.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
            // getActiveSessions needs ListenerService to be an enabled notification listener;
            // otherwise it throws, and the catch below handles it.
            val list = mediaSessionService.getActiveSessions(ComponentName(Utils.app, ListenerService::class.java))
            for (mediaController in list) {
                // Only the session owned by the telecom service package gets the down/up key pair,
                // and the first match ends the loop.
                if ("com.android.server.telecom" == mediaController.packageName) {
                    //发送了一个按下话筒按钮的event
                    mediaController.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK))
                    //发送了一个起来话筒按钮的event
                    mediaController.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK))
                    return true
                }
            }
            return true
        } catch (e: Exception) {
            LogUtil.e(e)
            return true
        }
    }

    private fun disconnectCall(): Boolean {
        // Only an exception from exec counts as failure; the started process's exit status is not
        // read.
        kotlin.runCatching {
            // 模拟按下挂断键
            Runtime.getRuntime().exec("input keyevent " + KeyEvent.KEYCODE_ENDCALL)
        }.onFailure {
            LogUtil.e(it)
            return false
        }
        return true
    }

    @SuppressLint("MissingPermission")
    fun answerCall() {
        runCatching {
            // acceptRingingCall exists from API 26; the SuppressLint above only silences the lint
            // permission warning.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val telecomManager = Utils.app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                telecomManager.acceptRingingCall()
            } else {
                val telephonyManager = Utils.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Below O, getITelephony is a private TelephonyManager method, so
                // getDeclaredMethod plus isAccessible is needed; the !! turns a null binder into
                // an exception that reaches onFailure.
                val c = Class.forName(telephonyManager.javaClass.name)
                val m = c.getDeclaredMethod("getITelephony")
                m.isAccessible = true
                val iTelephony = m.invoke(telephonyManager)!!
                iTelephony.javaClass.getMethod("answerRingingCall").invoke(iTelephony)
            }
        }.onFailure {
            LogUtil.e(it)
            // Any failure above, such as a SecurityException or a missing hidden method, falls
            // back to the media-session key press, and its result is ignored.
            connectCall()
        }
    }

    @SuppressLint("MissingPermission")
    fun endCall(): Boolean {
        var result = false
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val telecomManager = Utils.app.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                result = telecomManager.endCall()
            } else {
                val telephonyManager = Utils.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val c = Class.forName(telephonyManager.javaClass.name)
                val m = c.getDeclaredMethod("getITelephony")
                m.isAccessible = true
                val iTelephony = m.invoke(telephonyManager)!!
                // A non-Boolean return from the hidden method throws ClassCastException, which
                // also goes to onFailure.
                result = iTelephony.javaClass.getMethod("endCall").invoke(iTelephony) as Boolean
            }
        }.onFailure {
            // The fallback's outcome replaces result, so the caller learns whether the key
            // injection could be started.
            result = disconnectCall()
            LogUtil.e(it)
        }
        return result
    }
}
