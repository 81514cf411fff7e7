package com.jallenia.callshow.service

import android.service.notification.NotificationListenerService

/**
 * Enabled notification access lets CallUtil reach the ringing call's media session
 * (MediaSessionManager.getActiveSessions) to answer it; no notification is handled here.
 */
class ListenerService : NotificationListenerService()
