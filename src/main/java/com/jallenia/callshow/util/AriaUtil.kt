/*
 * Starts Aria download and upload tasks and returns the task id, or -1 when the URL is empty.
 * download reuses a non-empty file in video-cache by calling onDownloaded at once and returning 0.
 * Otherwise it creates a task for ariaObj and never calls onDownloaded itself. upload sends a file
 * from the app's external Download files directory.
 */
package com.jallenia.callshow.util

import android.text.TextUtils
import com.arialyy.aria.core.Aria
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils
import java.io.File

object AriaUtil {


    fun download(ariaObj: Any, taskUrl: String, fileName: String, onDownloaded: (String) -> Unit): Long {
        if (TextUtils.isEmpty(taskUrl)) {
            return -1L
        }

        val filePath = Utils.getApp().externalCacheDir.toString()+"/video-cache/"
        val file = File(filePath, fileName)
        if (file.exists() && file.length() > 0) {
            onDownloaded(file.absolutePath)
            return 0L
        }
        kotlin.runCatching {
            // Creates an empty file first. A failure here is only logged, and the download task is
            // still created.
            file.createNewFile()
        }.onFailure {
            LogUtil.e(it)
        }
        // This removes tasks held under AriaUtil itself, not those held under ariaObj.
        Aria.download(this).removeAllTask(true)

        return Aria.download(ariaObj).load(taskUrl).setFilePath(file.path).ignoreFilePathOccupy().create()
    }

    /**
     * @param taskUrl 上传地址
     * @param fileName 要上传的文件名称
     */
    fun upload(ariaObj: Any, taskUrl: String, fileName: String): Long {
        if (TextUtils.isEmpty(taskUrl)) {
            return -1L
        }

        // 要上传的文件路径
        val path = Utils.getApp().getExternalFilesDir("/Download/")
        // fileName is resolved under the app-specific external Download directory. The shown code
        // does not check that the file exists.
        val file = File(path, fileName)

        return Aria.upload(ariaObj)
            .load(file.path)  //文件地址, 必填
            .setUploadUrl(taskUrl)
            .ignoreFilePathOccupy()
            .create() //开始上传
    }
}
