package unnamed

import com.jallenia.base.manager.AdManager

/** Switches the home screen to the new start-up flow, which adds the member-benefit offer (ads on). */
object ConfigFlags {
    @JvmStatic
    fun isEnabled(): Boolean = AdManager.isShowAd()
}
