/*
 * Lets the user write feedback and a phone number and send both through
 * FeedbackViewModel.submitFeedback. A text watcher on the content box keeps a character counter
 * current and enables the submit button only while there is text. Once resultLiveData emits, a
 * success toast shows and the screen closes. The back and cancel buttons both close the screen
 * without sending.
 */
package com.jallenia.callshow.ui.other.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.csxx.coolcallshow.R
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.callshow.ui.other.viewmodel.FeedbackViewModel
import com.jallenia.callshow.databinding.ActivityFeedbackBinding
import unnamed.ToastUtils2

class FeedbackActivity : AdBaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    /**
     * 绑定所有点击事件监听器
     */
    private fun bindClickListeners() {
        // 返回按钮点击事件
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // 提交反馈点击事件
        mDataBinding.btnSubmit.setOnClickListener {
            // Both fields are passed as raw strings, so an empty phone field reaches
            // submitFeedback as an empty string.
            val content = mDataBinding.etContent.text.toString()
            val phone = mDataBinding.etPhone.text.toString()
            mViewModel.submitFeedback(content, phone)
        }

        // 关闭页面点击事件
        mDataBinding.btnCancel.setOnClickListener {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        // 监听反馈内容的文本变化
        mDataBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                // With abc in the box, this shows 3/500.
                mDataBinding.tvCount.text = "${content.length}/500"
                // Submit is enabled while there is text, and disabled again when it is cleared.
                mDataBinding.btnSubmit.isEnabled = content.length > 0
            }
        })
        // Any emitted value counts as success here, because the value itself is not checked.
        mViewModel.resultLiveData.observe(this, {
            ToastUtils2.show("提交成功")
            finish()
        })

    }

    override fun initView() {
        // 状态栏设置
        if (packageName == "com.csxc.callshow") {
            ImmersionBar.with(this).titleBar(com.jallenia.ad.R.id.title_bar).statusBarDarkFont(true).init()
        } else {
            ImmersionBar.with(this).titleBar(com.jallenia.ad.R.id.title_bar).init()
        }

        // The last two branches set the same title, so only com.jallenia.callshow shows a different
        // one.
        if (packageName == "com.jallenia.callshow") {
            findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "我要反馈"
        } else if (packageName == "com.csxx.coolcallshow") {
            findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "问题反馈"
        } else {
            findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "问题反馈"
        }

        // 绑定所有点击事件监听器
        bindClickListeners()
    }
}
