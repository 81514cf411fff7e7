package com.csxx.coolcallshow

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * The host's part, shared by the tests and the start command: the backend replacement on the port the
 * app's settings name, and the activities the app starts (Robolectric records startActivity; this starts them).
 */
object AppDriver {
    const val PORT = 18765

    fun startBackend(advertising: Int? = null): BackendServer =
        BackendServer.start(PORT, BackendServer.defaultDataDir()).also { it.advertising = advertising }

    /**
     * What a device does and Robolectric only records: a media file's length for its media player
     * (every clip of the backend replacement is 2 s).
     */
    fun device() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
    }

    /** Runs the main looper (and its clock) until [done] holds. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Runs the main looper (and its clock) for [ms] of real time. */
    fun idle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup()

    /** The next activity the app asked to start, started; waits for the ask. */
    fun follow(expected: Class<out Activity>, timeoutMs: Long = 15_000): ActivityController<out Activity> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitFor("start of ${expected.simpleName}", timeoutMs) {
            intent = app.nextStartedActivity
            intent != null && intent!!.component?.className == expected.name
        }
        @Suppress("UNCHECKED_CAST")
        return launch(expected as Class<Activity>, intent)
    }

    /** The texts a user sees in a window, top to bottom. */
    fun visibleTexts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
