/*
 * Lets the signed-in user edit their profile description. The field is filled from the cached
 * login info, and a live counter shows the length out of 50. On submit, the text is sent under the
 * "descr" key through the view model, and the screen closes once the save callback runs.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.manager.LoginManager
import com.csxx.coolcallshow.R
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.callshow.ui.tab.mine.viewmodel.UserInfoViewModel
import com.jallenia.callshow.databinding.ActivityEditDescBinding
import unnamed.ToastUtils2

class EditDescActivity :AdBaseActivity<UserInfoViewModel,ActivityEditDescBinding>(){
    override fun getLayoutId(): Int = R.layout.activity_edit_desc

    override fun initDataObserver() {
        mDataBinding.etContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the characters of the current text, so twelve characters show as 12/50.
                val length = s.toString().length
                mDataBinding.tvCount.text = "$length/50"
            }

        })
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mDataBinding.statusBar)
            .init()
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "修改简介"

        var loginBean = LoginManager.getUserInfo()
        if (loginBean != null){
            mDataBinding.etContent.setText(loginBean.descr, TextView.BufferType.EDITABLE)
            // Sets the counter for the filled-in text, so it starts out matching what the watcher
            // shows after later edits.
            mDataBinding.tvCount.text = "${loginBean.descr.length}/50"
        }

        bindListeners()
    }



    private fun bindListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClicked(it) }
        mDataBinding.btnSubmit.setOnClickListener { onSubmitClicked(it) }

    }

    private fun onBackClicked(view: View){
        finish()
    }

    private fun onSubmitClicked(view: View){
        // Null text counts as length zero. Empty and missing input both stop here with a prompt,
        // and no request is sent.
        val length = mDataBinding.etContent.text?.length ?: 0
        if (length == 0) {
            ToastUtils2.show("请输入简介")
            return
        }
        var params : HashMap<String,String> = hashMapOf()
        params["descr"] = mDataBinding.etContent.text.toString()
        // finish runs only inside the callback, so the screen stays open until the view model
        // calls back.
        mViewModel.saveUserInfo(params){
            finish()
        }
    }
}
