/*
 * Turns a cached video into a call show, a ringtone or a live wallpaper by copying or extracting
 * files into the app's external storage and saving a ShowEntity through ShowDao. Each operation
 * runs inside launch with a work block, a success block and a failure block, and the last two fire
 * the callback and an analytics event. The call-show and wallpaper paths mark earlier records of
 * their type as not alive before saving the new record as alive. A successful call show then goes
 * on to ringtone extraction.
 */
package com.jallenia.callshow.ui.func.viewmodel

import android.media.MediaExtractor
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.ShowEntity
import com.jallenia.base.util.Utils
import com.jallenia.callshow.ui.func.dao.ShowRepository
import com.jallenia.callshow.util.MediaUtil
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import java.io.File

open class FuncViewModel : BaseViewModel<BaseRepository<*>>() {

    fun setCallShowVideo(videoBean: VideoBean, videoCachePath: String, onCompleted: (Boolean) -> Unit) {
        launch({
            val videoFile = File(videoCachePath)
            // The copy is named after the cached file, so an existing copy is reused, and the
            // check keeps copyTo from failing on an existing target.
            val newVideoFile = File(Utils.getApp().getExternalFilesDir("/video/"), videoFile.name)
            if (!newVideoFile.exists()) {
                videoFile.copyTo(newVideoFile)
            }
            // Deactivate the previously active call shows
            val showByType = ShowRepository.queryCurrentShowByType(1)
            showByType.forEach {
                it.isAlive = false
                ShowRepository.insertShow(it)
            }
            val show = ShowEntity(
                videoBean.id,
                Gson().toJson(videoBean),
                1,
                newVideoFile.absolutePath,
                true
            )
            ShowRepository.insertShow(show)
        }, {
            MobclickAgent.onEvent(Utils.getApp(), "user_callshows_success")
            onCompleted.invoke(true)
            // This runs only after the call-show record is saved, with the default no-op callback,
            // so the ringtone result shows only in analytics.
            saveRingtoneSettings(videoBean, videoCachePath)
        }, {
            onCompleted.invoke(false)
            MobclickAgent.onEvent(Utils.getApp(), "user_callshows_failed")
        })
    }

    fun saveRingtoneSettings(
        videoBean: VideoBean,
        videoCachePath: String,
        onCompleted: (Boolean) -> Unit = {}
    ) {
        // The extractor is created outside launch so that both the success block and the failure
        // block can release it.
        val mediaExtractor = MediaExtractor()
        launch({
            mediaExtractor.setDataSource(videoCachePath)
            val audioTrackIndex = MediaUtil.getMediaTrackIndex(mediaExtractor, "audio/")
            mediaExtractor.selectTrack(audioTrackIndex)
            val audioDir = Utils.getApp().getExternalFilesDir("/audio/")
            val ringtoneName = "${videoBean.id}.aac"
            val ringtoneFile = File(audioDir, ringtoneName)
            // If a file for this id already exists, extraction and setRingtone are both skipped,
            // but the record below is still saved.
            if (!ringtoneFile.exists()) {
                MediaUtil.readSampleData(mediaExtractor, ringtoneFile)
                MediaUtil.setRingtone(ringtoneFile)
            }
            // Keep only the current ringtone file
            audioDir?.listFiles()?.forEach { file ->
                if (file.name != ringtoneName) {
                    // For example, choosing id 42 keeps 42.aac and deletes an earlier 17.aac.
                    file.delete()
                }
            }
            // Unlike the other two paths, this saves the record as not alive and leaves earlier
            // type-3 records unchanged.
            val entity = ShowEntity(
                videoBean.id,
                Gson().toJson(videoBean),
                3,
                ringtoneFile.absolutePath,
                false
            )
            ShowRepository.insertShow(entity)
        }, {
            mediaExtractor.release()
            onCompleted.invoke(true)
            MobclickAgent.onEvent(Utils.getApp(), "user_ring_success")
        }, {
            mediaExtractor.release()
            onCompleted.invoke(false)
            MobclickAgent.onEvent(Utils.getApp(), "user_ring_failed")
        })
    }

    fun setLiveWallpaper(videoBean: VideoBean, videoCachePath: String, onCompleted: (Boolean) -> Unit) {
        launch({
            val videoFile = File(videoCachePath)
            // The wallpaper always goes to one fixed name, so deleting it first lets copyTo
            // succeed and each new choice replaces the old file.
            val liveWallpaper = File(Utils.getApp().getExternalFilesDir("/video/"), "live_wallpaper")
            if (liveWallpaper.exists()) {
                liveWallpaper.delete()
            }
            videoFile.copyTo(liveWallpaper)
            // Deactivate the previously active wallpapers
            val showByType = ShowRepository.queryCurrentShowByType(2)
            showByType.forEach {
                it.isAlive = false
                ShowRepository.insertShow(it)
            }
            val entity = ShowEntity(
                videoBean.id,
                Gson().toJson(videoBean),
                2,
                liveWallpaper.absolutePath,
                true
            )
            ShowRepository.insertShow(entity)
        }, {
            onCompleted.invoke(true)
            MobclickAgent.onEvent(Utils.getApp(), "user_wallpaper_success")
        }, {
            onCompleted.invoke(false)
            MobclickAgent.onEvent(Utils.getApp(), "user_wallpaper_failed")
        })
    }

}
