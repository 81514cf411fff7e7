/*
 * main starts the backend replacement on AppDriver.PORT itself, runs this class through JUnitCore,
 * prints each failure's trace, stops the server and exits with 0 on success or 1 on failure. start
 * resolves the launcher activity through the package manager and launches it with the launcher
 * intent, then repeatedly idles and launches whatever start was recorded until nothing has started
 * for 3 s or 60 s have passed. The native graphics mode and the fixed screen qualifiers let the
 * decor view be drawn into a real bitmap that is written out as a PNG.
 */
package com.csxx.coolcallshow

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * The start command (not a test; surefire's name patterns skip it): the backend replacement on this
 * machine, then the app's launcher under Robolectric; every activity the app starts is started in turn
 * until the app settles; prints the visible texts and saves a screenshot of the screen it settled on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRun {
    @Test
    fun start() {
        // Media length and mounted storage must be set up before the first activity can touch
        // them.
        AppDriver.device()
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws if no activity in this package answers the launcher intent.
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        var top: Activity = AppDriver.launch(Class.forName(info.name) as Class<Activity>,
            launch.setClassName(app, info.name)).get()
        println("started ${top.javaClass.simpleName}")
        // The loop runs while the last start is under 3000 ms old and the 60 s limit has not
        // passed: a start at 1.2 s resets the quiet time, so with nothing after it the loop ends
        // near 4.2 s.
        var quietSince = System.currentTimeMillis()
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() - quietSince < 3_000 && System.currentTimeMillis() < end) {
            AppDriver.idle(200)
            // Nothing started: continue goes straight back to the loop condition, which decides
            // whether the app has been quiet long enough.
            val next = shadowOf(app).nextStartedActivity ?: continue
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            // Each recorded start is launched on top; the driver pauses and stops the screen below
            // it.
            top = AppDriver.launch(cls, next).get()
            println("started ${cls.simpleName}")
            quietSince = System.currentTimeMillis()
        }
        println("screen: ${top.javaClass.simpleName}")
        AppDriver.visibleTexts(top.window.decorView).forEach { println("  text: $it") }
        // Only a dialog that is still showing is printed; a dismissed one can remain the latest.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("dialog:")
            AppDriver.visibleTexts(dialog.window!!.decorView).forEach { println("  text: $it") }
        }
        val root = top.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The app.screenshot system property overrides the path; a relative path resolves against
        // the working directory.
        val out = File(System.getProperty("app.screenshot", "target/screenshot.png")).absoluteFile
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $out (${root.width}x${root.height})")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // start never calls AppDriver.startBackend, so the server started here is the one the
            // run talks to.
            val server = backend.BackendServer.start(AppDriver.PORT, backend.BackendServer.defaultDataDir())
            val result = JUnitCore.runClasses(AppRun::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
