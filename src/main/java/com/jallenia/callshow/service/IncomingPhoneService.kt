/*
 * The phone-state listener drives the service: a ringing state sets isRinging and calls
 * showCallShow, any other state clears it and calls removeCallShow. showCallShow picks the video
 * path and looks up the contact name in a MainScope coroutine, moving only the lookup to the IO
 * dispatcher, then calls addOverlay if the phone still rings. addOverlay stores the window and
 * player in overlay and videoView, which removeCallShow, the two buttons and onDestroy later
 * release.
 */
package com.jallenia.callshow.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenia.base.util.MMKVUtil
import com.jallenia.callshow.R
import com.jallenia.callshow.ui.func.dao.ShowRepository
import com.jallenia.callshow.util.CallUtil
import com.jallenia.callshow.util.ContactsUtil
import com.jallenia.callshow.util.NotificationUtils
import com.jallenia.callshow.util.PermissionUtil
import com.jallenia.callshow.view.video.TextureRenderViewFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView
import java.io.File

/**
 * Runs in the foreground and, while a call rings, shows the caller's own call show, or else the
 * current one (the alive type-1 record), over every app: the video in a loop, the caller's name
 * and number, answer and hang-up.
 */
class IncomingPhoneService : Service() {
    private val scope = MainScope()
    private var telephonyManager: TelephonyManager? = null
    private var overlay: View? = null
    private var videoView: VideoView? = null
    /**
     * Re-checked after the asynchronous lookup, so a call that stops ringing meanwhile gets no
     * overlay.
     */
    private var isRinging = false

    private val phoneStateListener = object : PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            // Idle and off-hook both remove the overlay, so answering or hanging up from the
            // system screen also closes it; a null number becomes the empty string.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                isRinging = true
                showCallShow(phoneNumber ?: "")
            } else {
                isRinging = false
                removeCallShow()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: Intent()
        val pending = PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE)
        // From Android 8 a service started with startForegroundService must call startForeground
        // soon after, which start() below depends on.
        startForeground(
            NOTIFICATION_ID,
            NotificationUtils(this).getNotification(getString(R.string.app_name), "来电秀已开启", pending)
        )
        telephonyManager = (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).also {
            // If registration throws, the failure is swallowed and the service keeps running
            // without call callbacks.
            runCatching { it.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        removeCallShow()
        scope.cancel()
        super.onDestroy()
    }

    private fun showCallShow(number: String) {
        // At most one overlay exists at a time, and nothing is shown without the floating-window
        // permission.
        if (overlay != null || !PermissionUtil.isGrantedFloatingWindow()) return
        scope.launch {
            // A number with its own call show plays that one; every other number the general one.
            val path = (MMKVUtil["call_show_$number", ""] as String).ifEmpty { null }
                ?: ShowRepository.queryCurrentShowByType(1).lastOrNull()?.filePath ?: return@launch
            if (!File(path).exists()) return@launch
            val name = withContext(Dispatchers.IO) {
                // Any lookup failure leaves the name empty, and the overlay then shows the number
                // alone.
                runCatching { ContactsUtil.getContactsNamebyNumer(number) }.getOrDefault("")
            }
            if (isRinging && overlay == null) addOverlay(path, number, name)
        }
    }

    private fun addOverlay(videoPath: String, number: String, name: String) {
        // Pixels per dp; at density 3.0 the 120 dp top margin below becomes 360 px.
        val dp = resources.displayMetrics.density
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        val player = VideoView(this).apply {
            setPlayerFactory(AndroidMediaPlayerFactory.create())
            setRenderViewFactory(TextureRenderViewFactory.create())
            setLooping(true)
            setMute(true)
            setUrl(videoPath)
        }
        root.addView(player, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        val caller = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // With no contact name the number is the 30 sp line and no second line is added; with
            // a name, the number follows at 18 sp.
            addView(label(name.ifEmpty { number }, 30f))
            if (name.isNotEmpty()) addView(label(number, 18f))
        }
        root.addView(caller, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP).apply {
            topMargin = (120 * dp).toInt()
        })

        val buttons = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(roundButton("挂断", Color.parseColor("#F44336"), dp) {
                CallUtil.endCall()
                // The click removes the overlay at once; if a state change follows, its
                // removeCallShow finds nothing left.
                removeCallShow()
            })
            // A zero-width view with weight 1 takes the free space, pushing hang-up to the left
            // edge and answer to the right.
            addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
            addView(roundButton("接听", Color.parseColor("#4CAF50"), dp) {
                CallUtil.answerCall()
                removeCallShow()
            })
        }
        root.addView(buttons, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM).apply {
            setMargins((56 * dp).toInt(), 0, (56 * dp).toInt(), (96 * dp).toInt())
        })

        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        }
        // Full screen and not focusable, so key events go to the window below while touches still
        // reach the buttons; shown over the lock screen with the screen turned on.
        @Suppress("DEPRECATION")
        val params = WindowManager.LayoutParams(
            MATCH_PARENT, MATCH_PARENT, type,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
            PixelFormat.TRANSLUCENT
        )
        // overlay and videoView are set only after addView succeeds, so a failed add leaves both
        // null and the next ring tries again.
        runCatching {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(root, params)
            overlay = root
            videoView = player
            player.start()
        }
    }

    /**
     * Each field is cleared before its view is removed, so a second call finds nothing and
     * returns.
     */
    private fun removeCallShow() {
        videoView?.release()
        videoView = null
        val view = overlay ?: return
        overlay = null
        runCatching { (getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view) }
    }

    private fun label(text: String, sizeSp: Float) = TextView(this).apply {
        this.text = text
        textSize = sizeSp
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    private fun roundButton(text: String, color: Int, dp: Float, onClick: () -> Unit) = TextView(this).apply {
        this.text = text
        textSize = 16f
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
        layoutParams = LinearLayout.LayoutParams((72 * dp).toInt(), (72 * dp).toInt())
        setOnClickListener { onClick() }
    }

    companion object {
        private const val NOTIFICATION_ID = 1001

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, IncomingPhoneService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8 a start from the background must use startForegroundService,
                // which onCreate answers with startForeground.
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }
}
