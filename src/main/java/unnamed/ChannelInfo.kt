package unnamed

/**
 * 渠道信息，注册在 Koin 中，KoinPropertyUtils 从根作用域读取
 */
class ChannelInfo(val channel: String)
