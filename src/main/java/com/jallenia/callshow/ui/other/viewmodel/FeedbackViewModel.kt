/*
 * Checks that the feedback text and contact are filled in, sends them as "content" and "contact",
 * and sets resultLiveData to true once the request succeeds.
 */
package com.jallenia.callshow.ui.other.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import unnamed.ToastUtils2

class FeedbackViewModel : BaseViewModel<BaseRepository<*>>(){
    val resultLiveData = MutableLiveData<Boolean>()
    fun submitFeedback(content: String, contact: String) {
        // isEmpty only catches zero-length text, so a string of spaces passes both checks and is
        // sent.
        if(TextUtils.isEmpty(content)){
            ToastUtils2.show("请输入反馈内容")
            return
        }
        if(TextUtils.isEmpty(contact)){
            ToastUtils2.show("请输入联系方式")
            return
        }
        launch({
            val param = HashMap<String, String>()
            param["content"] = content
            param["contact"] = contact
            execute { api.feedBack(param) }
        },{
            // Failures leave resultLiveData unchanged, so observers only ever receive true.
            if(it is Result.Success){
                resultLiveData.value = true
            }
        })
    }
}
