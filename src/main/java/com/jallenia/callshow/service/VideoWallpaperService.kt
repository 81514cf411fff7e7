/*
 * The service is registered with EventBus for its lifetime and keeps every live engine in engines,
 * each adding itself on create and removing itself on destroy. An engine plays only once it has a
 * surface: onSurfaceCreated stores the holder and calls reload, while onSurfaceDestroyed and
 * onDestroy release the player. A WallpaperAlreadySetEvent reloads every engine and is answered
 * with a WallpaperSettingsEvent.
 */
package com.jallenia.callshow.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.WallpaperAlreadySetEvent
import unnamed.WallpaperSettingsEvent
import java.io.File

/**
 * The live wallpaper: plays the chosen video (files/video/live_wallpaper) in a loop, without sound,
 * and plays the new one when another video is set while this wallpaper is already the current one.
 */
class VideoWallpaperService : WallpaperService() {
    private val engines = mutableListOf<VideoEngine>()

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateEngine(): Engine = VideoEngine()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWallpaperAlreadySetEvent(event: WallpaperAlreadySetEvent) {
        // With no engine the answer is false; otherwise reload runs first in each step, so every
        // engine reloads even after one fails, and one failure out of two engines makes the result
        // false.
        var success = engines.isNotEmpty()
        engines.forEach { success = it.reload() && success }
        EventBus.getDefault().post(WallpaperSettingsEvent(success))
    }

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null
        private var holder: SurfaceHolder? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            engines.add(this)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            this.holder = holder
            reload()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            release()
            this.holder = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            val player = player ?: return
            runCatching { if (visible) player.start() else player.pause() }
        }

        override fun onDestroy() {
            engines.remove(this)
            release()
            super.onDestroy()
        }

        /** (Re)starts the player on the current wallpaper file; false when there is none or it can't play. */
        fun reload(): Boolean {
            // Without a surface there is nothing to draw on; onSurfaceCreated calls this again
            // later.
            val surfaceHolder = holder ?: return false
            release()
            val file = File(getExternalFilesDir("/video/"), "live_wallpaper")
            if (!file.exists()) return false
            val mp = MediaPlayer()
            return runCatching {
                mp.setSurface(surfaceHolder.surface)
                mp.setDataSource(file.absolutePath)
                mp.isLooping = true
                mp.setVolume(0f, 0f)
                // Starts only if visible when preparation ends; otherwise onVisibilityChanged
                // starts it later.
                mp.setOnPreparedListener { if (isVisible) it.start() }
                mp.prepareAsync()
                // Stored only when every call succeeded; on failure the new player is released,
                // and the old one was already released above.
                player = mp
            }.onFailure { mp.release() }.isSuccess
        }

        private fun release() {
            player?.release()
            player = null
        }
    }
}
