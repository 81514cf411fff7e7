/*
 * Backs the splash screen: it fetches the app config at most once per view model, registers a
 * tourist login, and reports the IP. Each call goes through the base class's launch with an
 * execute-wrapped API call, then hands the result to LiveData, caller callbacks or MMKV storage.
 */
package com.jallenia.callshow.ui.splash

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.data.bean.AppConfigBean
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.data.bean.ReportIpBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.callshow.util.CommonUtil

class SplashViewModel: BaseViewModel<BaseRepository<*>> (){

    /**
     * Set before the request starts and never cleared, so a second call is ignored even if the
     * first one failed.
     */
    private var appConfigRequested: Boolean = false
    val appConfigLiveData: MutableLiveData<AppConfigBean> = MutableLiveData()

    private val successLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 获取app配置
     */
    fun getAppConfig(){
        if (appConfigRequested) return
        appConfigRequested = true
        launch({
            execute {
                api.getAppConfig(hashMapOf())
            }
        }, { result ->
            if (result is Result.Success<AppConfigBean>) {
                appConfigLiveData.value = result.data
            } else {
                // 失败时设置默认值
                val defaultConfig = AppConfigBean().apply {
                    advertising = 1
                }
                // Observers get a config on failure as well as on success; the fallback sets only
                // advertising, to 1.
                appConfigLiveData.value = defaultConfig
            }
        })
    }


    /**
     * 游客登录
     */
    fun login(onSuccess: () -> Unit = {}, onFail: () -> Unit = {}) {
        launch(block = {
            val params = hashMapOf(
                "model" to Build.MODEL,
                "realChannel" to CommonUtil.getRealChannel()
            )
            execute { api.doRegisterTourist(params) }

        }, success = { responseResult ->
            if (responseResult is Result.Success<LoginInfoBean>) {
                // Login info is stored before onSuccess runs, so the callback can read it; a
                // non-success result and a thrown error both end in onFail.
                LoginManager.setLoginInfo(responseResult.data!!)
                onSuccess.invoke()
            } else {
                onFail.invoke()
            }
        }, error = {
            onFail.invoke()
        })


    }



    /**
     * 上报IP
     */
    fun reportIp(){
        launch({
            execute {
                api.reportIp(hashMapOf())
            }
        }, { result ->
            if (result is Result.Success<ReportIpBean>) {
                // Only a successful result saves the business id under REPORT_IP_BUSINESS_ID;
                // failures leave the stored value unchanged.
                MMKVUtil.save(CacheKey.REPORT_IP_BUSINESS_ID, result.data!!.businessId)
            }
        })
    }
}
