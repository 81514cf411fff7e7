/*
 * Requests a tourist account with an empty parameter map, stores the returned data through
 * LoginManager on success, and then sets resultLiveData to true.
 */
package com.jallenia.callshow.ui.other.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.LoginManager

class SettingViewModel : BaseViewModel<BaseRepository<*>>() {
    val resultLiveData = MutableLiveData<Boolean>()

    // Replaces the current login with a fresh tourist account
    fun registerTourist() {
        launch({
            execute {
                val params = HashMap<String, String>()
                api.doRegisterTourist(params)
            }
        }, {
            if (it is Result.Success) {
                // The login info is saved before the LiveData fires, so AboutActivity's observer
                // posts its LoginEvent after the new account is already stored.
                LoginManager.setLoginInfo(it.data)
                resultLiveData.value = true
            }
        })
    }
}
