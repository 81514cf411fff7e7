/*
 * The control layer of a video page. It attaches to the player's ControlWrapper, shows or hides
 * the cover and a centred play icon as the play state changes, and forwards taps to togglePlay.
 * The cover is looked up by id within this view, so it responds only when the layout places
 * iv_thumbnail inside it. States other than idle, playing and paused leave both views unchanged.
 */
package com.jallenia.callshow.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.jallenia.callshow.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * The control layer of one feed page: shows the cover (iv_thumbnail) until the video plays,
 * a play sign while it is paused, and a tap toggles play and pause.
 */
class TikTokView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {
    /**
     * Null until attach is called; taps before then do nothing.
     */
    private var controlWrapper: ControlWrapper? = null
    /**
     * Built in code and added in init, centred and hidden until playback pauses.
     */
    private val ivPlay = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_media_play)
        visibility = GONE
    }

    init {
        addView(ivPlay, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { controlWrapper?.togglePlay() }
    }

    private fun showCover(show: Boolean) {
        // The safe call skips a missing iv_thumbnail without error.
        findViewById<View>(R.id.iv_thumbnail)?.visibility = if (show) VISIBLE else GONE
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            BaseVideoView.STATE_IDLE -> {
                showCover(true)
                ivPlay.visibility = GONE
            }
            BaseVideoView.STATE_PLAYING -> {
                showCover(false)
                ivPlay.visibility = GONE
            }
            BaseVideoView.STATE_PAUSED -> {
                showCover(false)
                ivPlay.visibility = VISIBLE
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
