/*
 * Builds silent, auto-cancelling notifications that open a given PendingIntent; posting them
 * through mManager is left to the caller. From Android O, getNotification first makes sure a
 * single channel exists, with the package name as its id and the app name as its label, and builds
 * against that channel.
 */
package com.jallenia.callshow.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.jallenia.callshow.R

class NotificationUtils(val context: Context) : ContextWrapper(context) {
    val mManager: NotificationManager =
        this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private lateinit var notificationChannel: NotificationChannel

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createChannels() {
        // The lateinit check makes channel creation happen at most once per instance.
        if (!this::notificationChannel.isInitialized) {
            val name: String = context.getString(R.string.app_name)
            notificationChannel =
                NotificationChannel(context.packageName, name, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            // Once the system has created the channel, its sound, lights and vibration can be
            // changed only by the user, so later edits here do not reach existing installs.
            notificationChannel.setSound(null, null)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            mManager.createNotificationChannel(notificationChannel)
        }
    }

    fun getNotification(title:String, content:String, intent: PendingIntent): Notification {
        val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels()
            // This channel id must match the one used in createChannels.
            NotificationCompat.Builder(this.context, context.packageName)
        } else {

            NotificationCompat.Builder(
                this.context
            )
        }

        return  builder.setContentTitle(title)
            .setContentText(content)
            .setContentIntent(intent)
            .setSmallIcon(com.csxx.coolcallshow.R.mipmap.icon_app_logo)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setSound(null)
            .setVibrate(LongArray(0))
            .build()
    }



}
