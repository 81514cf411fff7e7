package unnamed

import android.app.Activity
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.util.MMKVUtil
import com.jallenia.callshow.util.PrivacyUtil

/**
 * The home screen's start-up steps, in order: privacy consent (while not yet given), then, in the
 * new flow, the member-benefit offer (until it is taken), then the app's init.
 */
class LifecycleHelper private constructor(private val callback: Callback, private val offerBenefit: Boolean) {

    interface Callback {
        fun onPrivacyCheck(chain: PrivacyChain, needsAgree: Boolean)
        fun onMemberBenefit(chain: BenefitChain)
        fun onInit() {}
    }

    private fun start() {
        if (PrivacyUtil.isPrivacyAgree()) benefit() else callback.onPrivacyCheck(PrivacyChain { benefit() }, true)
    }

    private fun benefit() {
        if (offerBenefit && MMKVUtil.get(CacheKey.IS_RECEIVE_MEMBER_BENEFIT, false) != true) {
            callback.onMemberBenefit(BenefitChain { callback.onInit() })
        } else {
            callback.onInit()
        }
    }

    companion object {
        @JvmStatic
        fun attachNewFlow(activity: Activity, callback: Callback) {
            activity.window.decorView.post { LifecycleHelper(callback, true).start() }
        }

        @JvmStatic
        fun attachDefault(activity: Activity, callback: Callback) {
            activity.window.decorView.post { LifecycleHelper(callback, false).start() }
        }
    }
}

/** Handed to the privacy step: proceed once the user agreed. */
class PrivacyChain(private val next: () -> Unit) {
    fun proceed(block: () -> Unit) {
        block()
        next()
    }
}

/** Handed to the member-benefit step: request when the offer is taken, onDenied when refused. */
class BenefitChain(private val next: () -> Unit) {
    fun request(block: () -> Unit) {
        block()
        next()
    }

    fun onDenied() = next()
}
