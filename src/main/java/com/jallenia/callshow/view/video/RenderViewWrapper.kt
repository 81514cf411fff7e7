/*
 * Wraps an IRenderView and forwards every call to it, but chooses the scale type itself whenever
 * the video size becomes known.
 */
package com.jallenia.callshow.view.video

import android.graphics.Bitmap
import android.view.View
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.render.IRenderView

/**
 * Hands everything to the wrapped render view; a portrait video fills the screen (center crop),
 * a landscape one keeps the whole picture.
 */
class RenderViewWrapper(private val renderView: IRenderView) : IRenderView {
    override fun attachToPlayer(player: AbstractPlayer) = renderView.attachToPlayer(player)

    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        // Sizes with a zero or negative side are dropped, so neither the size nor the scale type
        // changes.
        if (videoWidth <= 0 || videoHeight <= 0) return
        renderView.setVideoSize(videoWidth, videoHeight)
        // A video taller than wide, such as 720x1280, gets center crop; 1280x720 or a square
        // 720x720 gets the default. This replaces any scale type set earlier through setScaleType.
        renderView.setScaleType(
            if (videoHeight > videoWidth) BaseVideoView.SCREEN_SCALE_CENTER_CROP else BaseVideoView.SCREEN_SCALE_DEFAULT
        )
    }

    override fun setVideoRotation(degree: Int) = renderView.setVideoRotation(degree)

    override fun setScaleType(scaleType: Int) = renderView.setScaleType(scaleType)

    override fun getView(): View = renderView.view

    override fun doScreenShot(): Bitmap = renderView.doScreenShot()

    override fun release() = renderView.release()
}
