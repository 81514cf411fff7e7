/*
 * Process-wide app info. channel and version start empty and are sent as request headers.
 */
package com.jallenia.base.manager

/**
 * 应用信息，由 Application 启动时填入
 */
object AppInfo {
    var channel: String = ""
    var version: String = ""
    var versionCode: Int = 0
}
