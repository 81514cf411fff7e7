/*
 * Runs the account's network requests through launch and execute, each sending a string map to
 * getApi and acting only on Result.Success. Logout, profile saving and tourist registration all
 * pass the returned data to LoginManager.setLoginInfo before calling the caller's callback, while
 * the OSS fetch writes its data into userInfo. Any other result is dropped silently, so callers
 * get no callback and no LiveData change when a request fails.
 */
package com.jallenia.callshow.ui.tab.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.data.bean.OSSParamBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.manager.LoginManager

class UserInfoViewModel: BaseViewModel<BaseRepository<*>>() {

    //用户信息
    val userInfo = MutableLiveData<LoginInfoBean?>()


    /**
     * Set to true only by saveUserInfo after a successful save; nothing here sets it to false.
     */
    val loginSuccess = MutableLiveData<Boolean?>()

    val logoutResult = MutableLiveData<Boolean?>()
    val ossData = MutableLiveData<OSSParamBean?>()
    /** The uploaded avatar's public URL. */
    val headImageUrl = MutableLiveData<String>()
    //获取OSS参数
    fun fetchOssParam() {
        launch(
            block = {
                execute {
                    // The request carries no parameters, only an empty map.
                    val params = hashMapOf< String,String>()
                    getApi().getOSSParam(params)
                }
            },
            success = { result ->
                when (result) {
                    is Result.Success -> ossData.value = result.data
                    else -> {

                    }
                }
            }
        )
    }

    fun logout(onSuccess: () -> Unit){
        launch(
            block = {
                execute {
                    val params = hashMapOf<String,String>()
                    getApi().logout(params)
                }
            },
            success = {result->
                when (result) {
                    is Result.Success -> {
                        // The data returned by logout replaces the stored login info before the
                        // caller is told.
                        LoginManager.setLoginInfo(result.data)
                        onSuccess()
                    }
                    else -> {


                    }
                }
            }
        )
    }

    /**
     * The caller's map is sent unchanged; onSuccess defaults to doing nothing.
     */
    fun saveUserInfo(params:HashMap<String,String>, onSuccess: () -> Unit = {}){
        launch(
            block = {
                execute {
                    getApi().saveUserInfo(params)
                }
            },
            success = {result->
                when (result) {
                    is Result.Success -> {
                        LoginManager.setLoginInfo(result.data)
                        // This is set after the login info is stored, so observers of loginSuccess
                        // can read the updated login state.
                        loginSuccess.value = true
                        onSuccess()
                    }
                    else -> {

                    }
                }
            }
        )
    }

    fun registerTourist(onSuccess: () -> Unit) {
        launch(
            block = {
                execute {
                    val body:HashMap<String,String> = hashMapOf()
                    getApi().doRegisterTourist(body)
                }
            },
            success = { result->
                when(result){
                    is Result.Success ->{
                        // The new tourist account's data becomes the stored login info, then the
                        // callback runs.
                        LoginManager.setLoginInfo(result.data)
                        onSuccess()
                    }
                    else -> {

                    }
                }
            },
        )
    }

    /** Deletes the account, then signs in as a fresh tourist. */
    fun writeOff(onSuccess: () -> Unit) {
        launch(
            block = { execute { getApi().writeOff(hashMapOf()) } },
            success = { if (it is Result.Success) registerTourist(onSuccess) }
        )
    }
}
