/*
 * Sends mobile login and verification-code requests through the shared API and reports each
 * outcome as a boolean that the screen observes. Each method builds a string map of request fields
 * and runs the call inside execute within launch. The second lambda then maps the returned Result:
 * Success sets true and any other Result sets false.
 */
package com.jallenia.callshow.ui.login

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager
import com.jallenia.callshow.util.CommonUtil

/**
 * Exposes each request outcome as LiveData, and the views observe these. phoneText and codeText
 * (the code) hold the inputs the screen writes; toastText is never assigned.
 */
class LoginMobileViewModel : BaseViewModel<BaseRepository<*>>() {

    val codeText = MutableLiveData<String>()
    /** The phone number as typed. */
    val phoneText = MutableLiveData<String>()
    val toastText = MutableLiveData<String>()
    val sendCodeResult = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<Boolean>()


    fun loginByMobile(mobile: String, verifyCode: String) {
        launch({
            val map = HashMap<String, String>()
            map["mobile"] = mobile
            map["verifyCode"] = verifyCode
            // Only the login request carries realChannel, taken from CommonUtil; sendMobileCode
            // sends the mobile number alone.
            map["realChannel"] = CommonUtil.getRealChannel()
            execute {
                getApi().doMobileLogin(map)
            }
        }, {
            when (it) {
                is Result.Success -> {
                    // Login info is stored before loginResult turns true, so observers reacting to
                    // true find it already saved.
                    LoginManager.setLoginInfo(loginInfoBean = (it.data))
                    loginResult.value = true
                }

                else -> {
                    // Every non-Success Result collapses to false, so observers cannot tell one
                    // failure from another.
                    loginResult.value = false
                }
            }

        })
    }

    fun sendMobileCode(mobile: String) {
        launch({
            val map = HashMap<String, String>()
            map["mobile"] = mobile
            execute {
                getApi().sendMobileCode(map)
            }
        }, {
            when (it) {
                is Result.Success -> {
                    sendCodeResult.value = true
                }

                else -> {
                    sendCodeResult.value = false
                }
            }
        })
    }


}
