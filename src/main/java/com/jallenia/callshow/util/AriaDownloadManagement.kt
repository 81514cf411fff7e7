/*
 * A single shared download manager built on Aria. initDownload must run before startDownloadFile,
 * because it sets up DOWNLOAD_DIR_PATH, clears leftover files and registers this object for task
 * events. The start methods either report an existing complete file at once or create a task and
 * store the caller's callback in backHashMap under the URL. Aria events come back through the
 * listener proxy to the onTask methods. Those methods find the callback by the task's key, report
 * to it, and remove it when the task ends. Callers always receive onDownloadPath before any
 * outcome, except when no storage directory exists.
 */
package com.jallenia.callshow.util

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.jallenia.base.util.LogUtil
import com.didichuxing.doraemonkit.util.FileUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AriaDownloadManagement {

    private val TAG: String = AriaDownloadManagement::class.java.getSimpleName()  //打印给谁的标识
    /**
     * Stays empty while external storage is not mounted. startOneDownloadFile treats an empty
     * value as a failure.
     */
    var DOWNLOAD_ONE_DIR_PATH: String = ""//内存卡Download/Call目录

    /**
     * Empty until initDownload runs. It always ends with a separator once set.
     */
    var DOWNLOAD_DIR_PATH: String = ""//缓存下载目录
    var DOWNLOAD_SELECT_DIR_PATH: String = ""//选择后下载的图片目录
    var DOWNLOAD_SELECT_DYNAMIC_DIR_PATH: String = ""//选择后下载的视频目录

    /**
     * Holds one callback per URL. A second request for the same URL replaces the first callback,
     * which then hears no outcome.
     */
    private val backHashMap: HashMap<String, AriaDownloadCallback> = HashMap()

    //初始化
    fun initDownload(context: Context) {
        Aria.init(context)
        // Uses the internal cache when there is no external cache directory.
        DOWNLOAD_DIR_PATH = context.externalCacheDir?.absolutePath
            ?: context.cacheDir.absolutePath

        DOWNLOAD_DIR_PATH += File.separator + "download_file" + File.separator
        val dir = File(DOWNLOAD_DIR_PATH)
        FileUtils.createOrExistsDir(dir)
        // 清空上次留下的缓存文件
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list: List<File> = FileUtils.listFilesInDir(dir, true)
                if (list != null && list.size > 0) {
                    val it: Iterator<File> = list.iterator()
                    while (it.hasNext()) {
                        val item: File = it.next()
                        if (item.isFile) {
                            item.delete()
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // Registration is needed for Aria to send this object's task events, which arrive through
        // the listener proxy.
        Aria.download(this).register()
        DOWNLOAD_SELECT_DIR_PATH =
            context.filesDir.absolutePath + File.separator + "selectCallImage" + File.separator
        DOWNLOAD_SELECT_DYNAMIC_DIR_PATH =
            context.filesDir.absolutePath + File.separator + "selectCallVideo" + File.separator
        FileUtils.createOrExistsDir(DOWNLOAD_SELECT_DIR_PATH)
        FileUtils.createOrExistsDir(DOWNLOAD_SELECT_DYNAMIC_DIR_PATH)
        var path =
            Environment.getExternalStorageDirectory().absoluteFile.absolutePath + File.separator + "Download" + File.separator
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            DOWNLOAD_ONE_DIR_PATH = path + "Call" + File.separator
            FileUtils.createOrExistsDir(DOWNLOAD_ONE_DIR_PATH)
        }
    }

    /**
     * Reports true once and then removes the callback, so later events with the same key reach
     * nobody.
     */
    fun onTaskComplete(task: DownloadTask?) {
        val key: String? = task?.key
        if (key == null) {
            return
        }
        LogUtil.e(
            TAG,
            "下载" + key + " 成功!"
        )
        if (backHashMap.containsKey(key)) {
            val callback = backHashMap.get(key)
            callback?.onDownloadComplete(true)
            backHashMap.remove(key)
        }
    }

    /**
     * Reports false and removes the callback. The task's file path is logged alongside the key.
     */
    fun onTaskFail(task: DownloadTask?) {
        val key: String? = task?.key
        if (key == null) {
            return
        }
        LogUtil.e(
            TAG,
            "下载" + key + " 失败!"
        )
        LogUtil.e(
            TAG,
            "下载" + task?.filePath + " 失败!"
        )
        if (backHashMap.containsKey(key)) {
            val callback = backHashMap.get(key)
            callback?.onDownloadComplete(false)
            backHashMap.remove(key)
        }
    }

    /**
     * Progress is reported only while a callback is still stored, that is, before completion or
     * failure removes it.
     */
    fun onTaskRunning(task: DownloadTask?) {
        val key: String? = task?.key
        if (key == null) {
            return
        }
        if (backHashMap.containsKey(key)) {
            val percent: Int = task!!.percent
            LogUtil.e(
                TAG,
                "下在下载：" + key + "   进度：" + percent
            )
            val callback: AriaDownloadCallback? = backHashMap.get(key)
            callback?.onDownloadProgress(percent)
        }
    }

    /**
     * There are three outcomes. If a complete file exists, the path and then true are reported at
     * once. If Aria creates a task, the callback is stored and answered later. If creation fails
     * or throws, the path is followed by false.
     */
    fun startDownloadFile(url: String, fileName: String, callback: AriaDownloadCallback) {

        try {
            val file = File(DOWNLOAD_DIR_PATH, fileName)
            
            if (isDownloaded(file, url)) {
            callback.onDownloadPath(file.absolutePath)
                callback.onDownloadComplete(true)
                return
            }
            callback.onDownloadPath(file.absolutePath)
            val rId = Aria.download(this).load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setFilePath(file.absolutePath)
                .create()
            // -1 means Aria did not create the task.
            if (rId != -1L) {
                backHashMap.put(url, callback)
                return
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        callback.onDownloadComplete(false)
    }

    /**
     * An existing file counts as downloaded unless Aria holds an unfinished download of its URL,
     * which a failed or interrupted task leaves behind.
     */
    private fun isDownloaded(file: File, url: String) =
        file.exists() && Aria.download(this).getFirstDownloadEntity(url)?.isComplete != false

    /**
     * Works like startDownloadFile but saves into Download/Call on external storage, and it looks
     * up that directory again on every call. If storage was mounted earlier but is not now, the
     * earlier path is kept.
     */
    fun startOneDownloadFile(
        context: Activity,
        url: String,
        fileName: String,
        callback: AriaDownloadCallback
    ) {
        //内存卡Download目录
        var path: String =
            Environment.getExternalStorageDirectory().absoluteFile.absolutePath + File.separator + "Download" + File.separator
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            DOWNLOAD_ONE_DIR_PATH = path + "Call" + File.separator
            FileUtils.createOrExistsDir(DOWNLOAD_ONE_DIR_PATH)
        }

        // Only reached when storage has never been mounted. The callback then gets false without
        // any path.
        if (TextUtils.isEmpty(DOWNLOAD_ONE_DIR_PATH)) {
            LogUtil.e("获取存储目录失败")
            callback.onDownloadComplete(false)
        } else {
            try {
                val file = File(DOWNLOAD_ONE_DIR_PATH, fileName)
                if (isDownloaded(file, url)) {
                    callback.onDownloadPath(file.absolutePath)
                    callback.onDownloadComplete(true)
                    return
                }
                callback.onDownloadPath(file.absolutePath)
                val rId = Aria.download(this).load(url)
                    .ignoreFilePathOccupy()
                    .ignoreCheckPermissions()
                    .setFilePath(file.absolutePath)
                    .create()
                if (rId != -1L) {
                    backHashMap.put(url, callback)
                    return
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            callback.onDownloadComplete(false)
        }
    }

    companion object {
        /**
         * The instance is created once, on first access, under a lock.
         */
        val instance: AriaDownloadManagement by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AriaDownloadManagement()
        }
    }

    //停止下载
    fun stopAllDownloadFile() {
        // Clearing the map means callbacks for tasks still running never receive an outcome.
        Aria.download(this).removeAllTask(true)
        backHashMap.clear()
    }
}
