/*
 * Lets a user bind a phone number with an SMS verification code. Text typed into the two fields is
 * mirrored into the ViewModel's phoneText and codeText, and the send and login clicks read it back
 * from there. The ViewModel's sendCodeResult and loginResult are observed to show toasts or close
 * the screen. After a code is requested, a Timer ticks once a second to show the resend countdown
 * and blocks further sends until the countdown reaches zero.
 */
package com.jallenia.callshow.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.RegexUtil
import com.jallenia.base.util.clickDelay
import com.csxx.coolcallshow.R
import com.gyf.immersionbar.ImmersionBar
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import com.jallenia.callshow.databinding.ActivityLoginMobileBinding
import unnamed.LogoutEvent
import unnamed.ToastUtils2

class LoginMobileActivity : AdBaseActivity<LoginMobileViewModel, ActivityLoginMobileBinding>() {
    /**
     * Cleared on the first countdown tick and set again when the countdown ends; while it is false
     * the send click does nothing.
     */
    private var canSendCode = true
    /**
     * Seconds left before another code can be sent; each tick shows this value and then decrements
     * it.
     */
    private var countdownSeconds = 59L
    private var countdownTask = CountdownTask()
    private var timer = Timer()

    private fun bindListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // 输入框内容变化时同步到 ViewModel
        mDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            override fun afterTextChanged(p0: Editable?) {
                // phoneText holds the phone number as typed; the send and login handlers read it
                // from here.
                mViewModel.phoneText.value = p0.toString()
            }
        })
        mDataBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(p0: Editable?) {
                // codeText holds the verification code as typed.
                mViewModel.codeText.value = p0.toString()
            }
        })

        mDataBinding.tvSend.clickDelay {
            if (canSendCode) {
                // A null phoneText counts as empty, which fails the mobile check below, so the
                // user only sees a toast.
                val mobile = mViewModel.phoneText.value ?: ""

                // 校验手机号
                if (!RegexUtil.isMobileSimple(mobile)) {
                    ToastUtils2.show("请填写正确的手机号")
                } else {
                    startCountdown()
                    mViewModel.sendMobileCode(mobile)
                }
            }
        }

        // 登录
        mDataBinding.btnLogin.setOnClickListener {
            val mobile = mViewModel.phoneText.value?:""
            val code = mViewModel.codeText.value?:""

            // If either field is empty the click does nothing and shows no message.
            if (mobile.isNotEmpty() && code.isNotEmpty()) {
                mViewModel.loginByMobile(mobile, code)
            }
        }
    }

    // 发送验证码后开始倒计时
    private fun startCountdown() {
        // A cancelled java.util.Timer cannot schedule again and a TimerTask can be scheduled only
        // once, so each countdown gets a fresh pair.
        timer = Timer()
        countdownTask = CountdownTask()
        timer.schedule(countdownTask, 0, 1000)  // 每秒更新一次
    }

    /**
     * 观察数据
     */
    override fun initDataObserver() {
        // sendCodeResult reports the code-sending outcome.
        mViewModel.sendCodeResult.observe(this) {
            onSendCodeResult(it)
        }

        // loginResult reports the binding outcome.
        mViewModel.loginResult.observe(this) {
            onBindResult(it)
        }
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarDarkFont(true).init()
        findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        bindListeners()
    }

    // 观察发送验证码结果的变化
    private fun onSendCodeResult(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtils2.show("发送验证码成功")
        } else {
            ToastUtils2.show("发送验证码失败")
        }
    }

    // 观察绑定手机号的结果，成功后发送事件并关闭页面，失败吐丝
    private fun onBindResult(isSuccess: Boolean) {
        if (isSuccess) {
            // On success, a LogoutEvent carrying 1 is posted to the default EventBus before the
            // screen closes.
            EventBus.getDefault().post(LogoutEvent(1))
            ToastUtils2.show("绑定手机成功")
                finish()
        } else {
            ToastUtils2.show("请输入正确的验证码")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_mobile
    }

    override fun onDestroy() {
        super.onDestroy()

        // 页面销毁需要结束掉计时器
        timer.cancel()
        // Cancelling both stops later ticks from updating the views of a destroyed activity.
        countdownTask.cancel()
    }

    // 重发验证码倒计时任务
    inner class CountdownTask : TimerTask() {
        override fun run() {
            // Timer runs its tasks on a background thread, so the view updates are moved to the
            // main thread.
            runOnUiThread {
                if (countdownSeconds > 0) {
                    canSendCode = false
                    // 显示倒计时
                    val s = (countdownSeconds % 60).toString()
                    val s1 = if (s.length == 1) "0$s" else s
                    mDataBinding.tvSend.setTextColor(resources.getColor(R.color.color_999999))
                    mDataBinding.tvSend.text = "${s1}s后重新获取"
                } else {
                    // 倒计时结束，恢复获取验证码的按钮
                    canSendCode = true
                    // When a tick finds zero, it cancels both task and timer and sets the count to
                    // 60, which the decrement below turns into 59 for the next countdown.
                    this@CountdownTask.cancel()
                    timer.cancel()
                    mDataBinding.tvSend.setTextColor(resources.getColor(R.color.color_2383E4))
                    mDataBinding.tvSend.text = "获取验证码"
                    countdownSeconds = 60L // 重置倒计时
                }
                countdownSeconds--
            }
        }
    }
}
