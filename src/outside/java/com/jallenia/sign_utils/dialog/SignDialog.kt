/*
 * Shows a sign-in reward dialog whose behavior is chosen by the layout id given to its
 * constructor: each layout branch wires its own buttons, and several start a rewarded video
 * through SQAdBridge and act in its onDidClose callback. Reward steps load the sign list from
 * SignRepository, mark today's record signed, add the next reward to it, save the list back and
 * show the amount. Dialogs chain by building new SignDialog instances: the f layout opens a g
 * dialog and hands on onExit, and the c layout reopens a c dialog with new totals through
 * setAmounts. setAmounts must run before the content view is created, because the c and e branches
 * read the amounts only then.
 */
package com.jallenia.sign_utils.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.ad.SQAdBridge
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.clickDelay
import com.jallenia.sign_utils.R
import com.jallenia.sign_utils.activity.RedPacketActivity
import com.didichuxing.doraemonkit.util.TimeUtils
import com.didichuxing.doraemonkit.util.ToastUtils
import java.util.ArrayList
import unnamed.RedPacketRecord
import unnamed.SignRepository

class SignDialog : CallShowDialogFragment {
    private var mActivity: AppCompatActivity? = null
    private var adBridge: SQAdBridge? = null
    /**
     * Selects the branch in onContentViewCreated; it stays -1 with the no-argument constructor,
     * which also leaves mActivity null so that method returns before reaching the branch.
     */
    private var layoutId2 = -1
    /**
     * Guards the f layout's video callback so it opens at most one g dialog, even if onDidClose
     * fires more than once.
     */
    private var newUserShown = false
    /**
     * Same one-shot guard for the c layout's video callback and the dialog it opens.
     */
    private var awardsShown = false
    private var todayAmount: Double = 0.0
    private var totalAmount: Double = 0.0
    private var cashAmount: Double = 0.0
    /**
     * Called with today's award, the summed cash and the remaining balance after a video in the c
     * layout, and with three zeros after a video in the d layout.
     */
    private var onAwardsChanged: ((todayAward: Double, totalCash: Double, exchangeBalance: Double) -> Unit)? = null
    private var onExit: ((view: View, dialog: SignDialog) -> Unit)? = null

    private val dialogTag = "tag"

    constructor() : super()

    constructor(mActivity: AppCompatActivity, layoutId: Int) : super(layoutId) {
        this.mActivity = mActivity
        this.adBridge = SQAdBridge(mActivity)
        this.layoutId2 = layoutId
    }

    fun setOnExit(onExit: ((view: View, dialog: SignDialog) -> Unit)) {
        this.onExit = onExit
    }

    /**
     * Only stores the values; the c and e layouts format them when the view is built, so calls
     * made after show reach only later callbacks. Unset amounts stay 0.0.
     */
    fun setAmounts(
        todayAmount: Double,
        totalAmount: Double,
        cashAmount: Double,
        onAwardsChanged: ((todayAward: Double, totalCash: Double, exchangeBalance: Double) -> Unit)?
    ) {
        this.todayAmount = todayAmount
        this.totalAmount = totalAmount
        this.cashAmount = cashAmount
        this.onAwardsChanged = onAwardsChanged
    }

    override fun onContentViewCreated(viewLayout: View) {
        super.onContentViewCreated(viewLayout)
        // With the no-argument constructor there is no activity to start videos or dialogs from,
        // so no listener is wired.
        if (mActivity == null) {
            return
        }

        when (layoutId2) {
            R.layout.f -> {
                setAnimationEnabled(false)
                viewLayout.findViewById<View>(R.id.b).setOnClickListener {
                    onNewUserViewClick(viewLayout, it)
                }
                // Posting with a 500 ms delay starts the pulse half a second after the view is
                // attached, and only on the f button.
                viewLayout.findViewById<ImageView>(R.id.f).postDelayed({
                    startButtonPulse(viewLayout)
                }, 500)
                viewLayout.findViewById<View>(R.id.f).clickDelay(2000L) {
                    adBridge?.startRewardVideo(
                        mActivity!!,
                        onDidClose = {
                            MMKVUtil.save("isOneSign_KEY",true)
                            if (!newUserShown) {
                                // The flag is set before dismiss so a repeated callback finds it
                                // true and does not open a second dialog.
                                newUserShown = true
                                dismiss()
                                SignDialog(mActivity!!, R.layout.g).apply {
                                    // The g dialog gets this dialog's onExit so its b button still
                                    // reaches the caller; when onExit is null the new dialog has
                                    // none.
                                    this@SignDialog.onExit?.let { setOnExit(it) }
                                }.show(mActivity!!.supportFragmentManager, "newUser")
                            }
                        },
                    )
                }
            }

            R.layout.g -> {
                setAnimationEnabled(false)
                viewLayout.findViewById<View>(R.id.b).setOnClickListener {
                    onAwardViewClick(viewLayout, it)
                }
                viewLayout.findViewById<TextView>(R.id.Q).let {
                    val textSize = it.paint.textSize
                    // Vertical gradient from the top of the text to one text size down; with a 48
                    // px size the colors blend over 48 px and CLAMP repeats the end colors past
                    // that.
                    val textShader = LinearGradient(
                        0f,
                        0f,
                        0f,
                        textSize,
                        Color.parseColor("#FFAA2A"),
                        Color.parseColor("#FF5601"),
                        Shader.TileMode.CLAMP
                    )
                    it.paint.shader = textShader
                    it.invalidate()
                }

                val tvAwardAmount = viewLayout.findViewById<TextView>(R.id.R)
                // The g layout grants a reward as soon as it opens, with no video. If there is no
                // list, no record for today, or the next reward is 0.0, nothing is saved and the R
                // text keeps its layout value.
                val records = SignRepository.loadSignList()
                if (records != null) {
                    val todayRecord = SignRepository.todayRecord(records)
                    if (todayRecord != null) {
                        val reward = SignRepository.nextReward(records)
                        if (reward != 0.0) {
                            todayRecord.signed = true
                            todayRecord.count += 1
                            todayRecord.amount += reward
                            SignRepository.saveSignList(records)
                            tvAwardAmount.text = SignRepository.formatAmount(reward)
                            // Adds one receive entry whose amount is the reward converted by
                            // toRecordAmount and whose time is the current time.
                            SignRepository.saveReceiveRecords(listOf(
                                RedPacketRecord(
                                    R.mipmap.C,
                                    mActivity!!.getString(R.string.a) + "送现金",
                                    TimeUtils.getNowString(),
                                    SignRepository.toRecordAmount(reward)
                                )))
                        }
                    }
                }
                viewLayout.findViewById<View>(R.id.c).setOnClickListener {
                    onRedPacketClick(it)
                }

            }

            R.layout.c -> {
                viewLayout.findViewById<View>(R.id.b).setOnClickListener {
                    onCancelClick(it)
                }
                val tvTodayAward = viewLayout.findViewById<TextView>(R.id.Z)
                val tvTotalCash = viewLayout.findViewById<TextView>(R.id.R)
                val tvExchangeBalance = viewLayout.findViewById<TextView>(R.id.Y)
                // Shows the amounts passed to setAmounts, or 0.0 when it was never called.
                tvTodayAward.text = SignRepository.formatAmount(todayAmount)
                tvTotalCash.text = SignRepository.formatAmount(totalAmount)
                tvExchangeBalance.text = SignRepository.formatAmount(cashAmount)
                // Replaces the cancel listener set above
                viewLayout.findViewById<ImageView>(R.id.b).setOnClickListener {
                    onConfirmClick(it)
                }
                viewLayout.findViewById<View>(R.id.c).clickDelay(2000L) {
                    val records = SignRepository.loadSignList() ?: ArrayList()
                    // No record for today yet counts as no earnings today.
                    val count = SignRepository.todayRecord(records)?.count ?: 0
                    // Today's count caps rewards at ten: with count 9 the video starts and a
                    // reward may raise the count to 10, after which the next tap only shows the
                    // toast.
                    if (count >= 10) {
                        ToastUtils.showLong("当天赚钱次数已经用光了，请明天再来~")
                        return@clickDelay
                    }
                        adBridge?.startRewardVideo(
                            mActivity!!,
                            onDidClose = {
                                if (!awardsShown) {
                                    awardsShown = true
                                    dismiss()
                                    // These start as the values this dialog showed, so they are
                                    // what gets reported if no reward is granted.
                                    var todayAward = 0.0
                                    var totalCash = this.totalAmount
                                    var exchangeBalance = this.cashAmount
                                    val signList = SignRepository.loadSignList()
                                    if (signList != null) {
                                        val todayRecord = SignRepository.todayRecord(signList)
                                        if (todayRecord != null) {
                                            val reward = SignRepository.nextReward(signList)
                                            if (reward != 0.0) {
                                                todayRecord.signed = true
                                                todayRecord.count += 1
                                                todayRecord.amount += reward
                                                SignRepository.saveSignList(signList)
                                                todayAward = reward
                                                // The total spans every record in the list, not just
                                                // today's; records of 12.5 and 25.0 give 37.5.
                                                totalCash = signList.sumOf { it.amount }
                                                // exchangeBalance is what is left to 100 after this
                                                // reward; with totalCash 37.5 it is 62.5.
                                                exchangeBalance = 100 - totalCash
                                            }
                                        }
                                    }
                                    // When no reward was granted, the award is 0.0 and the totals
                                    // stay those this dialog showed.
                                    onAwardsChanged?.invoke(
                                        todayAward,
                                        totalCash,
                                        exchangeBalance,
                                    )
                                    // The new dialog carries the same onAwardsChanged, so the next
                                    // round reports to the same listener.
                                    val awardsDialog = SignDialog(
                                        mActivity!!,
                                        R.layout.c
                                    )
                                    awardsDialog.setAmounts(
                                        todayAward,
                                        totalCash,
                                        exchangeBalance,
                                        onAwardsChanged
                                    )
                                    awardsDialog.show(mActivity!!.supportFragmentManager, "newAwards")
                                    // A is called only when the host is a RedPacketActivity; other
                                    // hosts get just the dismiss and the new dialog.
                                    if (mActivity is RedPacketActivity) {
                                        (mActivity as RedPacketActivity).A()
                                    }
                                }
                            },
                        )
                }
            }

            R.layout.e -> {
                viewLayout.findViewById<View>(R.id.b).setOnClickListener {
                    onCloseClick(it)
                }
                // The e layout shows only the cash amount; the other two amounts are unused here.
                viewLayout.findViewById<TextView>(R.id.a0).text = SignRepository.formatAmount(cashAmount)
                viewLayout.findViewById<View>(R.id.d).setOnClickListener {
                    onFinishClick(it)
                }
                viewLayout.findViewById<View>(R.id.e).setOnClickListener {
                    onDismissClick(it)
                }
            }

            R.layout.d -> {
                viewLayout.findViewById<View>(R.id.b).setOnClickListener {
                    onSkipClick(it)
                }
                val tvProgress = viewLayout.findViewById<TextView>(R.id.G)
                val pbProgress = viewLayout.findViewById<CircularProgressBar>(R.id.F)
                // The label shows what is left to 100; with todayProgress 30.0 it formats 70.0 and
                // the bar is set to 30, and toInt drops any fraction, so 30.7 also gives 30.
                tvProgress.text = String.format(mActivity!!.getString(R.string.b), SignRepository.formatAmount(100 - SignRepository.todayProgress()))
                pbProgress.setProgress(SignRepository.todayProgress().toInt())
                viewLayout.findViewById<View>(R.id.c).clickDelay(2000L) {
                    val records = SignRepository.loadSignList() ?: ArrayList()
                    val count = SignRepository.todayRecord(records)?.count ?: 0
                    if (count >= 10) {
                        ToastUtils.showLong("当天赚钱次数已经用光了，请明天再来~")
                        return@clickDelay
                    }
                    // Unlike the c branch, this callback saves no record and opens no dialog; it
                    // reports three zeros and has no one-shot flag.
                    adBridge?.startRewardVideo(
                        mActivity!!,
                        onDidClose = {
                            dismiss()
                            onAwardsChanged?.invoke(0.0,0.0,0.0)
                            if (mActivity is RedPacketActivity) {
                                (mActivity as RedPacketActivity).A()
                            }
                        },
                        )
                }
            }
        }
    }

    private fun onAwardViewClick(viewLayout: View, view: View) {
        // Hands the layout root and this dialog to onExit without dismissing; with no onExit set
        // the tap does nothing.
        onExit?.invoke(viewLayout, this)
    }

    private fun onRedPacketClick(view: View) {
        dismiss()
        // Request code 241 lets the calling activity tell this result apart in onActivityResult.
        mActivity!!.startActivityForResult(Intent(mActivity, RedPacketActivity::class.java),241)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // Mirrors the end of the c video callback: A runs only for a RedPacketActivity host.
        if (mActivity is RedPacketActivity)
            (mActivity as RedPacketActivity).A()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onFinishClick(view: View) {
        dismiss()
        // Closes the host activity as well as the dialog, unlike the other two buttons of the e
        // layout, which only dismiss.
        mActivity!!.finish()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onSkipClick(view: View) {
        dismiss()
    }

    private fun onNewUserViewClick(viewLayout: View, view: View) {
        // Same hand-off as onAwardViewClick, used by the f layout's b button.
        onExit?.invoke(viewLayout, this)
    }

    /**
     * Scales the view up to 1.2 and back over each second in both axes at once; Animation.INFINITE
     * has the same value as ValueAnimator.INFINITE, so both animators repeat until the view is
     * gone.
     */
    private fun pulseView(view: View) {
        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f)
        scaleX.duration = 1000
        scaleY.duration = 1000
        scaleX.repeatCount = Animation.INFINITE
        scaleY.repeatCount = Animation.INFINITE
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
    }

    private fun startButtonPulse(viewLayout: View) {
        // Looks the f view up again from the root because the delayed runnable holds only the
        // layout root.
        val animBtn = viewLayout.findViewById<View>(R.id.f)
        pulseView(animBtn)
    }
}
