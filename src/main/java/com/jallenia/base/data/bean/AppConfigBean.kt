/*
 * Mutable app-configuration holder whose fields all default to 0 until set.
 */
package com.jallenia.base.data.bean

/**
 * app 配置；advertising 为 1 时展示广告
 */
class AppConfigBean {
    var advertising: Int = 0
    var splashAdLoadNum: Int = 0
    var backFullAdRate: Int = 0
    var drawFeedAdVideoInterval: Int = 0
    var insertAdVideoInterval: Int = 0
}
