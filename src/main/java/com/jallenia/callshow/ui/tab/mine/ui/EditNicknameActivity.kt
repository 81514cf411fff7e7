/*
 * Lets the signed-in user change their nickname. The field is filled from the cached login info.
 * On save, a non-empty value is sent under the "nickname" key through the view model, and the
 * screen closes when its callback runs.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.manager.LoginManager
import com.csxx.coolcallshow.R
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.callshow.ui.tab.mine.viewmodel.UserInfoViewModel
import com.jallenia.callshow.databinding.ActivityEditNicknameBinding
import unnamed.ToastUtils2

class EditNicknameActivity :AdBaseActivity<UserInfoViewModel,ActivityEditNicknameBinding>(){
    override fun getLayoutId(): Int = R.layout.activity_edit_nickname


    override fun initDataObserver() {

    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mDataBinding.statusBar)
            .init()
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "修改昵称"

        // With no cached user, the field starts out empty.
        var loginBean = LoginManager.getUserInfo()
        if (loginBean != null){
            mDataBinding.etNickname.setText(loginBean.nickname, TextView.BufferType.EDITABLE)
        }

        bindListeners()
    }

    private fun bindListeners() {
        // 设置返回按钮点击事件
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClicked(it) }

        // 保存按钮点击事件
        mDataBinding.btnSave.setOnClickListener { onSaveClicked(it) }
    }

    private fun onBackClicked(view: View){
        finish()
    }

    private fun onSaveClicked(view: View){
        // Null text counts as length zero. Only completely empty input is rejected, so a name made
        // only of spaces still passes.
        val length = mDataBinding.etNickname.text?.length ?: 0
        if (length == 0) {
            ToastUtils2.show("请输入昵称")
            return
        }
        var params : HashMap<String,String> = hashMapOf()
        params["nickname"] = mDataBinding.etNickname.text.toString()
        // The screen closes only from the save callback.
        mViewModel.saveUserInfo(params){
            finish()
        }
    }
}
