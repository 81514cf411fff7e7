package com.jallenia.callshow.util

/**
 * 自定义一些需要的方法
 */
interface AriaDownloadCallback {
    //进度
    fun onDownloadProgress(progress: Int)

    //是否下载成功
    fun onDownloadComplete(isComplete: Boolean)

    //下载路径
    fun onDownloadPath(path: String)
}
