package unnamed

import android.app.Application
import com.jallenia.callshow.util.PrivacyUtil

/** Starts, once and only after the privacy consent, the SDKs the app defers until then. */
class AppInitializer private constructor() {
    private var isDone = false

    fun init(app: Application) {
        if (isDone || !PrivacyUtil.isPrivacyAgree()) return
        isDone = true
        MyApp.initSdkBySelfPrivacyPolicy(app)
    }

    companion object {
        private val instance = AppInitializer()

        @JvmStatic
        fun get() = instance
    }
}
