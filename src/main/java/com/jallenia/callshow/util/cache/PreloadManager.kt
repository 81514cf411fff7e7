package com.jallenia.callshow.util.cache

import android.content.Context
import com.jallenia.base.util.LogUtil
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Downloads the videos of the pages next to the one playing into a cache folder, so that they play,
 * and can be set as call show, wallpaper or ringtone, from the whole file on disk.
 * Paused while the feed scrolls: the tasks behind the scroll direction stop, those ahead go on.
 */
class PreloadManager private constructor(context: Context) {
    private val cacheDir = File(context.externalCacheDir ?: context.cacheDir, "video-preload").apply { mkdirs() }
    private val executor: ExecutorService = Executors.newFixedThreadPool(2) { Thread(it, "video-preload").apply { isDaemon = true } }
    private val tasks = LinkedHashMap<String, PreloadTask>()
    private var isPaused = false

    fun addPreloadTask(rawUrl: String, position: Int) {
        if (rawUrl.isEmpty() || isPreloaded(rawUrl)) return
        synchronized(tasks) {
            val task = tasks.getOrPut(rawUrl) { PreloadTask(rawUrl) }
            task.position = position
            if (!isPaused) task.execute()
        }
    }

    fun removePreloadTask(rawUrl: String) {
        synchronized(tasks) { tasks.remove(rawUrl)?.cancel() }
    }

    fun removeAllPreloadTask() {
        synchronized(tasks) {
            tasks.values.forEach { it.cancel() }
            tasks.clear()
        }
    }

    /** Stops the tasks at or behind [position] in the scroll direction. */
    fun pausePreload(position: Int, isReverseScroll: Boolean) {
        synchronized(tasks) {
            isPaused = true
            for (task in tasks.values) {
                if (if (isReverseScroll) task.position >= position else task.position <= position) task.cancel()
            }
        }
    }

    /** Starts again the tasks ahead of [position] in the scroll direction. */
    fun resumePreload(position: Int, isReverseScroll: Boolean) {
        synchronized(tasks) {
            isPaused = false
            for (task in tasks.values) {
                if (if (isReverseScroll) task.position < position else task.position > position) task.execute()
            }
        }
    }

    /** True when the whole video is on disk. */
    fun isPreloaded(rawUrl: String): Boolean = rawUrl.isNotEmpty() && cacheFile(rawUrl).exists()

    fun getPreloadedFile(rawUrl: String): String = cacheFile(rawUrl).absolutePath

    /** The cached file as a file: URL when the video is preloaded, else the url itself. */
    fun getPlayUrl(rawUrl: String?): String {
        if (rawUrl.isNullOrEmpty()) return ""
        return if (isPreloaded(rawUrl)) "file:" + getPreloadedFile(rawUrl) else rawUrl
    }

    private fun cacheFile(rawUrl: String): File {
        val md5 = MessageDigest.getInstance("MD5").digest(rawUrl.toByteArray())
        return File(cacheDir, md5.joinToString("") { "%02x".format(it) } + ".mp4")
    }

    private inner class PreloadTask(val url: String) : Runnable {
        var position = 0
        @Volatile private var isCanceled = false
        @Volatile private var isQueued = false

        fun execute() {
            isCanceled = false
            if (isQueued || isPreloaded(url)) return
            isQueued = true
            executor.execute(this)
        }

        fun cancel() {
            isCanceled = true
        }

        override fun run() {
            val target = cacheFile(url)
            val part = File(target.path + "." + hashCode() + ".part") // one per task: a removed task may still be writing
            cacheDir.mkdirs() // the system may have cleared the cache since
            try {
                if (!isCanceled && !target.exists()) {
                    val conn = URL(url).openConnection() as HttpURLConnection
                    conn.connectTimeout = 10_000
                    conn.readTimeout = 10_000
                    try {
                        conn.inputStream.use { input ->
                            part.outputStream().use { output ->
                                val buf = ByteArray(16 * 1024)
                                while (!isCanceled) {
                                    val n = input.read(buf)
                                    if (n < 0) break
                                    output.write(buf, 0, n)
                                }
                            }
                        }
                    } finally {
                        conn.disconnect()
                    }
                    if (!isCanceled && !part.renameTo(target)) part.delete()
                }
            } catch (e: Exception) {
                LogUtil.e("preload failed: $url $e")
            } finally {
                if (part.exists()) part.delete()
                isQueued = false
            }
        }
    }

    companion object {
        @Volatile
        private var instance: PreloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): PreloadManager =
            instance ?: synchronized(this) {
                instance ?: PreloadManager(context.applicationContext).also { instance = it }
            }
    }
}
