package unnamed

/** The app's identity as the ad module asks for it. */
interface AppInfoProvider {
    fun getAppClient(): String
    fun getProjectId(): String
    fun getVersion(): String
    fun getAppName(): String
}
