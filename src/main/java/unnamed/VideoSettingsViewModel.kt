/*
 * Saves a chosen video as a call show, ringtone or live wallpaper inside the base class's launch,
 * passing it work, success and failure lambdas. Media is copied or extracted into the app's
 * external storage, then ShowEntity records are written through ShowRepository. A general
 * call-show save chains into saveRingtoneSettings on success. Every outcome is reported through
 * onCompleted and a Umeng analytics event.
 */
package unnamed

import android.media.MediaExtractor
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.ShowEntity
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils
import com.jallenia.callshow.ui.func.dao.ShowRepository
import com.jallenia.callshow.util.MediaUtil
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import java.io.File

open class VideoSettingsViewModel : BaseViewModel<BaseRepository<*>>() {
    fun saveCallShowSettings(
        videoBean: VideoBean,
        videoCachePath: String,
        numbers: List<String> = emptyList(),
        onCompleted: (Boolean) -> Unit
    ) {
        launch(
            {

                val file = File(videoCachePath)
                val videoTargetPath = File(Utils.app.getExternalFilesDir("/video/"), file.name)

                // copyTo with overwrite = false throws when the target exists, so a video already
                // copied under the same name is reused instead.
                if (!videoTargetPath.exists()){
                    file.copyTo(videoTargetPath, overwrite = false)
                }
                // With contacts picked, the video becomes their own call show only; the general
                // call show and its records stay as they are.
                if (numbers.isNotEmpty()) {
                    // Each number gets its own key, such as "call_show_123", holding the copied
                    // file's absolute path.
                    numbers.forEach { MMKVUtil.save("call_show_$it", videoTargetPath.absolutePath) }
                    // Returning here skips the general call-show records, and the success lambda
                    // checks numbers again so no ringtone is set for a per-contact save.
                    return@launch
                }

                // Current records of this type are stored again with isAlive = false, so only the
                // entity inserted below stays marked alive.
                ShowRepository.queryCurrentShowByType(1).forEach {
                    it.isAlive = false
                    ShowRepository.insertShow(it)
                }

                ShowRepository.insertShow(
                    ShowEntity(
                        videoBean.id,
                        Gson().toJson(videoBean),
                        1,
                        videoTargetPath.absolutePath,
                        true
                    )
                )
            },
            {
                MobclickAgent.onEvent(Utils.app, "user_callshows_success")
                onCompleted(true)
                // The ringtone is read from the original cache path, not the copy, and only after
                // the call show has been saved.
                if (numbers.isEmpty()) saveRingtoneSettings(videoBean, videoCachePath)
            },
            {
                onCompleted(false)
                MobclickAgent.onEvent(Utils.app, "user_callshows_failed")
            }
        )
    }

    fun saveRingtoneSettings(
        videoBean: VideoBean,
        videoCachePath: String,
        onCompleted: (Boolean) -> Unit = {}
    ) {
        // The extractor is created outside the work lambda so that both the success and failure
        // lambdas can release it.
        val extractor = MediaExtractor()
        launch(
            {
                extractor.setDataSource(videoCachePath)
                val audioTrackIndex =
                    MediaUtil.getMediaTrackIndex(extractor, "audio/")
                extractor.selectTrack(audioTrackIndex)

                val audioDir = Utils.app.getExternalFilesDir("/audio/")
                val audioTargetPath = File(audioDir, videoBean.id + ".aac")

                // Extraction and setRingtone run only when no file for this id exists yet, so a
                // repeated save reuses the existing .aac file.
                if (!audioTargetPath.exists()){
                    MediaUtil.readSampleData(extractor, audioTargetPath)
                    MediaUtil.setRingtone(audioTargetPath)
                }
                // Every other file in the audio directory is deleted, so for id "42" only "42.aac"
                // remains; a null directory or listing skips this step.
                audioDir?.listFiles()?.forEach {
                    if (it.name != videoBean.id + ".aac")
                        it.delete()
                }

                ShowRepository.insertShow(
                    ShowEntity(
                        videoBean.id,
                        Gson().toJson(videoBean),
                        3,
                        audioTargetPath.absolutePath,
                        false
                    )
                )
            },
            {
                extractor.release()
                onCompleted(true)
                MobclickAgent.onEvent(Utils.app, "user_ring_success")
            },
            {
                extractor.release()
                onCompleted(false)
                MobclickAgent.onEvent(Utils.app, "user_ring_failed")
            }
        )
    }

    fun saveWallpaperSettings(
        videoBean: VideoBean,
        videoCachePath: String,
        onCompleted: (Boolean) -> Unit
    ) {
        launch(
            {
                // The wallpaper always uses the fixed name "live_wallpaper", so each save replaces
                // the previous video.
                val videoTargetPath = File(Utils.app.getExternalFilesDir("/video/"), "live_wallpaper")

                val file = File(videoCachePath)
                // Deleting first keeps copyTo with overwrite = false from throwing on the existing
                // file.
                if (videoTargetPath.exists()) videoTargetPath.delete()
                file.copyTo(videoTargetPath, overwrite = false)

                ShowRepository.queryCurrentShowByType(2).forEach {
                    it.isAlive = false
                    ShowRepository.insertShow(it)
                }
                ShowRepository.insertShow(ShowEntity(
                    videoBean.id,
                    Gson().toJson(videoBean),
                    2,
                    videoTargetPath.absolutePath,
                    true
                ))
            },
            {
                onCompleted(true)
                MobclickAgent.onEvent(Utils.app, "user_wallpaper_success")
            },
            {
                onCompleted(false)
                MobclickAgent.onEvent(Utils.app, "user_wallpaper_failed")
            }
        )
    }
}
