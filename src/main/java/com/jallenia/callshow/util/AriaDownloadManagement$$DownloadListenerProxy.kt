/*
 * Passes Aria's completed, failed and running events for download tasks to an
 * AriaDownloadManagement. setListener must run before any event, because obj is a lateinit field
 * set only there.
 */
package com.jallenia.callshow.util

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 *
 * 监听下载回调的代理类
 */
class `AriaDownloadManagement$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {

    private lateinit var obj: AriaDownloadManagement
    override fun setListener(d: Any) {
        obj = d as AriaDownloadManagement
    }

    /**
     * 任务完成时的回调
     *
     * @param task 下载任务实体
     */
    override fun onTaskComplete(task: DownloadTask?) {
        obj.onTaskComplete(task)
    }

    /**
     * 任务执行失败时的回调
     *
     * @param task 下载任务实体
     * @param e    失败异常
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // Only the task is forwarded, so the failure exception is dropped here.
        obj.onTaskFail(task)
    }

    /**
     * 任务执行过程中的回调
     *
     * @param task 下载任务实体类
     */
    override fun onTaskRunning(task: DownloadTask?) {
        obj.onTaskRunning(task)
    }
}
