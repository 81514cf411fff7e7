package unnamed

/** The outcome of the last video share: the channel it went to and whether it went through. */
class ShareResultHolder {
    var channel = ""
        private set
    var isSuccess = false
        private set

    fun setShareResult(channel: String, success: Boolean) {
        this.channel = channel
        isSuccess = success
    }
}
