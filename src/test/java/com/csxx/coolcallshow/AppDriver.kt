package com.csxx.coolcallshow

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jallenia.callshow.ui.main.MainActivity
import com.jallenia.callshow.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.koin.core.context.stopKoin
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * The host's part, shared by the tests and the start command: the backend replacement on the port the
 * app's settings name, and the activities the app starts (Robolectric records startActivity; this starts them).
 */
object AppDriver {
    const val PORT = 18765

    /** What the backend replacement logs (stdout), kept so a tester can read the SMS code it "sends". */
    private val console = ByteArrayOutputStream()

    fun startBackend(advertising: Int? = null): BackendServer {
        val out = System.out
        if (out !is Tee) System.setOut(Tee(out))
        return BackendServer.start(PORT, BackendServer.defaultDataDir()).also { it.advertising = advertising }
    }

    private class Tee(val screen: PrintStream) : PrintStream(object : OutputStream() {
        override fun write(b: Int) {
            screen.write(b)
            synchronized(console) { console.write(b) }
        }
    }, true)

    /** What the backend logs while [block] runs, once [until] holds in it. */
    fun backendLog(until: (String) -> Boolean = { true }, block: () -> Unit): String {
        val from = synchronized(console) { console.size() }
        block()
        var text = ""
        waitFor("the backend's log") {
            text = synchronized(console) { console.toByteArray() }.let { String(it, from, it.size - from, Charsets.UTF_8) }
            until(text)
        }
        return text
    }

    /** The last SMS code the backend wrote to its log for [mobile]. */
    fun smsCode(mobile: String): String = synchronized(console) {
        Regex("SMS code for $mobile: (\\d+)").findAll(console.toString(Charsets.UTF_8)).last().groupValues[1]
    }

    /**
     * What a device does and Robolectric only records: a media file's length for its media player
     * (every clip of the backend replacement is 2 s), a mounted external storage.
     */
    fun device() {
        stack.clear()
        askers.clear()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 shl 20, 1 shl 20, 1 shl 20)
    }

    /** The end of a test: the app's activities close (their event subscriptions with them), the backend stops. */
    fun close(backend: BackendServer?) {
        stack.asReversed().forEach { c -> runCatching { if (!c.get().isDestroyed) c.pause().stop().destroy() } }
        stack.clear()
        backend?.stop()
        stopKoin()
    }

    /** Runs the main looper (and its clock) until [done] holds. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            settle()
            Thread.sleep(10)
        }
    }

    /** Runs the main looper (and its clock) for [ms] of real time. */
    fun idle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            settle()
            Thread.sleep(10)
        }
    }

    /** The activities started so far, bottom to top, as the system keeps them. */
    private val stack = mutableListOf<ActivityController<out Activity>>()

    /** The activities started for a result, each with the one that asked for it. */
    private val askers = mutableMapOf<ActivityController<out Activity>, ActivityController<out Activity>>()

    /** Starts [cls] on top: the one below pauses, the new one comes up, the one below stops (and goes if finished). */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> {
        val below = stack.lastOrNull()
        below?.pause()
        val c = Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup()
        below?.stop()
        if (below != null && below.get().isFinishing) {
            below.destroy()
            stack -= below
        }
        stack += c
        return c
    }

    /**
     * Closes the activities that finished themselves without starting another: the finished one pauses,
     * the one below comes back, then the finished one stops and goes, as the system does.
     */
    private fun settle() {
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) return
        while (true) {
            val done = stack.firstOrNull { it.get().isFinishing && !it.get().isDestroyed } ?: return
            val top = done == stack.last()
            stack -= done
            val asker = askers.remove(done)
            if (top) {
                done.pause()
                val below = stack.lastOrNull()?.restart()
                if (asker != null) shadowOf(done.get()).let { // its result goes back to the one that asked
                    shadowOf(asker.get()).receiveResult(done.get().intent, it.resultCode, it.resultIntent)
                }
                below?.resume()
                done.stop()
            }
            done.destroy()
        }
    }

    /** The user leaves the app (home key) and comes back to it. */
    fun backgroundAndBack() {
        val top = stack.last()
        top.pause().stop()
        idle(200)
        top.restart().resume()
    }

    /** The next activity the app asked to start, started; waits for the ask. */
    fun follow(expected: Class<out Activity>, timeoutMs: Long = 15_000): ActivityController<out Activity> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitFor("start of ${expected.simpleName}", timeoutMs) {
            intent = app.nextStartedActivity
            intent != null && intent!!.component?.className == expected.name
        }
        val asker = stack.lastOrNull()?.takeIf {
            shadowOf(it.get()).peekNextStartedActivityForResult()?.let { r -> r.intent === intent && r.requestCode >= 0 } == true
        }
        @Suppress("UNCHECKED_CAST")
        return launch(expected as Class<Activity>, intent).also { if (asker != null) askers[it] = asker }
    }

    /** From the launcher to the main screen, as a user starts the app. */
    fun mainScreen(): MainActivity {
        launch(SplashActivity::class.java)
        return follow(MainActivity::class.java).get() as MainActivity
    }

    /** Taps tab [index] of the main screen and gives the fragment it shows, once its view is up. */
    fun openTab(main: MainActivity, index: Int): Fragment {
        main.mDataBinding.tabLayout.getChildAt(index).performClick()
        var tab: Fragment? = null
        waitFor("tab $index") {
            tab = main.supportFragmentManager.findFragmentByTag("f$index")
            tab?.isResumed == true && tab?.view != null
        }
        return tab!!
    }

    /** Row [i] of [list], once the list has laid it out (its data alone may land a frame earlier). */
    fun row(list: RecyclerView, i: Int): View {
        waitFor("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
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
