/*
 * Walks the user through a fixed chain of permission steps: call and phone runtime permissions,
 * overlay window, notification listener, system settings write, then background start, and finally
 * a closing screen. handleStep checks one step; if it is granted, it marks the row and recurses
 * into the next step. If not, it opens the matching system page and records the step in
 * currentStep. onResume runs currentStep again when the user comes back, so the chain resumes
 * where it stopped. The shared mHandler carries two messages: what=1 opens a guide page with a tip
 * over the settings screen, and what=2 retries the call step after a denial.
 */
package com.jallenia.callshow.ui.func.ui

import android.Manifest
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.csxx.coolcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.util.ViewUtil
import com.jallenia.callshow.util.DialogHelper
import com.jallenia.callshow.util.NewNotificationUtils
import com.jallenia.callshow.util.PermissionUtil
import com.jallenia.callshow.util.PermissionsUtils
import com.jallenia.base.util.RomUtil
import com.jallenia.callshow.util.SettingsFloatingCompat
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.PermissionBuilder

import com.jallenia.callshow.databinding.ActivityCheckPermissionBinding
import unnamed.MyApp
import unnamed.ToastUtils2

/**
 * The intro, option and low-version dialogs are kept in fields so that onDestroy can dismiss them.
 */
class CheckPermissionActivity : AdBaseActivity<BaseViewModel<*>, ActivityCheckPermissionBinding>() {
    private var introDialog: Dialog? = null // 说明弹窗
    private var optionDialog: Dialog? = null // 自启动+后台+锁屏显示
    private var lowDialog: Dialog? = null //低版本提示
    /**
     * Kept so a new PermissionX request is not started while the previous one's dialog is still
     * showing.
     */
    private var permissionRequest: PermissionBuilder? = null
    /**
     * Holds the step to run again on the next onResume; handleStep updates it as it moves along
     * the chain.
     */
    private var currentStep = PERMISSION_STEP_CALL  //默认第一步开始验证

    override fun getLayoutId(): Int = R.layout.activity_check_permission

    override fun handleMsg(msg: Message): Boolean {
        when {
            // Opens the guide page only when neither this activity nor the guide is on top, which
            // in practice means a settings screen is on top. This avoids stacking a second guide
            // or covering this page.
            msg.what == 1 -> {
                val topActivityName = getTopActivityName(this)
                LogUtil.e("当前顶部activity:  " + topActivityName)
                if (!TextUtils.equals(
                        topActivityName,
                        PermissionGuideActivity::class.java.name
                    ) &&
                    !TextUtils.equals(topActivityName, CheckPermissionActivity::class.java.name)
                ) {
                    val tip = msg.obj as String
                    val intent = Intent(this, PermissionGuideActivity::class.java)
                    intent.putExtra("tip", tip)
                    startActivity(intent)
                }
            }
            // Denial retry: the call row is marked failed and the PermissionX request is run
            // again, so the loop repeats until every required permission is granted.
            msg.what == 2 -> {
                setStepIcon(PERMISSION_STEP_CALL, false)
                handleStep(PERMISSION_STEP_CALL)
            }
        }
        return super.handleMsg(msg)
    }

    /**
     * Returns the class name of the top activity in the most recent task. It returns "" when no
     * task comes back, or null when that task has no top activity; neither value equals the two
     * names compared in handleMsg.
     */
    private fun getTopActivityName(context: Context): String? {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfos: List<ActivityManager.RunningTaskInfo> = activityManager.getRunningTasks(1)
        if (runningTaskInfos.isNotEmpty()) {
            return runningTaskInfos[0].topActivity?.className
        }
        return ""
    }


    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mDataBinding.titleBar)
            .init()
        val textView: TextView = findViewById(com.jallenia.ad.R.id.tv_title)
        textView.text = "开启权限"
        // android9及以上显示锁屏相关项
        ViewUtil.showIf(mDataBinding.flLockscreen, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)

        val backBtn: ImageView = findViewById(R.id.iv_back)
        backBtn.setOnClickListener { finish() }
    }

    override fun initDataObserver() {
    }

    /**
     * On the first resume only the intro dialog appears, and its callback starts the chain. On
     * later resumes, for example after returning from a settings page, the current step is checked
     * again after the one-second loading screen, unless the intro dialog is still open.
     */
    override fun onResume() {
        super.onResume()
        //第一次进来or返回时，第一步是显示权限说明弹窗，后面再进来只管继续处理当前步骤权限


        if(introDialog == null){
            introDialog = DialogHelper.showPermissionIntroDialog(this) {
                handleStep(currentStep)
            }
        }else{
            if(!introDialog?.isShowing!!){
                runWithLoading {
                    handleStep(currentStep)
                }
            }
        }
    }

    override fun onDestroy() {
        LoadingUtils.closeDialog()
        lowDialog?.dismiss()
        introDialog?.dismiss()
        optionDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * 显示1秒Loading框后执行action
     */
    private fun runWithLoading(action: () -> Unit) {
        LoadingUtils.showLoadingDialog(this)
        mHandler.postDelayed({
            LoadingUtils.closeDialog()
            action.invoke()
        }, 1000)
    }

    /**
     * Builds the runtime permission list for the call step: six permissions, plus
     * ANSWER_PHONE_CALLS on API 26 and above, which makes seven.
     */
    private fun getRequiredPermissions(): ArrayList<String> {
        val list = arrayListOf(
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.SET_WALLPAPER
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            list.add(Manifest.permission.ANSWER_PHONE_CALLS)
        }
        return list
    }

    /**
     * Every branch other than the call step sets currentStep before acting; the call step sets it
     * at its very start. Granted steps recurse straight into the next one, so in one call several
     * steps can pass in this order: FLOAT, NOTIFY, SCREEN, BG.
     */
    private fun handleStep(step: Int) {
        when (step) {
            PERMISSION_STEP_CALL -> {
                currentStep = PERMISSION_STEP_CALL
                // Returns early while the PermissionX reason dialog is showing. Without this, the
                // onResume and what=2 retries would open a second request.
                if(permissionRequest?.currentDialog?.isShowing == true) {
                    return
                }
                permissionRequest = PermissionX.init(this).permissions(getRequiredPermissions())
                permissionRequest?.onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "你需要手动开启需要权限！",
                        "去开启",
                        "拒绝"
                    )
                }?.request { allGranted, _, _ ->
                    val granted = getRequiredPermissions().all { PermissionX.isGranted(this, it) }
                    // Grant status is read again for each permission in the list. On failure, any
                    // pending retry is removed first, so only one what=2 message is ever queued.
                    if (granted){
                        setStepIcon(PERMISSION_STEP_CALL, true)
                        handleStep(PERMISSION_STEP_FLOAT)
                    } else{
                        mHandler.removeMessages(2)
                        mHandler.sendEmptyMessageDelayed(2, 1000)
                    }
                }
            }

            PERMISSION_STEP_FLOAT -> {
                currentStep = PERMISSION_STEP_FLOAT
                val hasFloat = PermissionUtil.isGrantedFloatingWindow()
                if(hasFloat) {
                    setStepIcon(PERMISSION_STEP_FLOAT, true)
                    handleStep(PERMISSION_STEP_NOTIFY)
                } else {
                    setStepIcon(PERMISSION_STEP_FLOAT, false)
                    // On vivo at API 27 or lower, and on any device at API 23 or lower, the
                    // request goes through SettingsFloatingCompat. Other devices use
                    // PermissionUtil. For example, vivo on API 27 takes the compat path, while
                    // vivo on API 28 takes PermissionUtil.
                    val needWindows = Build.VERSION.SDK_INT <= 27 && RomUtil.isVivo()
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !needWindows) {
                        PermissionUtil.requestFloatWindowPemission(this)
                    } else {
                        SettingsFloatingCompat.canDrawOverlays(Utils.getApp(), true, true)
                    }
                    sendTipMessage("找到【悬浮窗】并打开权限")
                }
            }
            PERMISSION_STEP_SCREEN -> {
                currentStep = PERMISSION_STEP_SCREEN
                val hasWrite = PermissionUtil.isGrantedWriteSettings()
                if(hasWrite) {
                    setStepIcon(PERMISSION_STEP_SCREEN, true)
                    handleStep(PERMISSION_STEP_BG)
                } else {
                    setStepIcon(PERMISSION_STEP_SCREEN, false)
                    PermissionUtil.requestWriteSettingsPemission(this)
                    sendTipMessage("找到【允许修改系统设置】并打开权限")
                }
            }
            // Both background-related constants run this same check. When background start is
            // already granted, the chain skips to the success branch.
            PERMISSION_STEP_BG,
            PERMISSION_STEP_SHOW -> {
                currentStep = PERMISSION_STEP_BG
                val hasBg = PermissionUtil.isGrantedBgStart()
                if(hasBg) {
                    currentStep = PERMISSION_STEP_SUCCESS
                    handleStep(PERMISSION_STEP_SUCCESS)

                } else {
                    setStepIcon(PERMISSION_STEP_BG, true)
                    // The option dialog can only appear on vivo at API 27 or lower, and only when
                    // the vivo detail-settings jump returns false. On other devices a false result
                    // opens this app's settings page instead.
                    val showOption = Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && RomUtil.isVivo()
                    val jumpVivoSuccess = PermissionsUtils.getAppDetailSettingIntent(this)
                    var needOption = false
                    if (!jumpVivoSuccess) {
                        if(showOption){
                            needOption = true
                            // A dialog is created only when none exists or the previous one is no
                            // longer showing, so taps that repeat the step do not stack dialogs.
                            if (optionDialog == null || optionDialog?.isShowing == false) {
                                optionDialog = DialogHelper.showPermissionLowDialog2(this) { index ->
                                    when (index) {
                                        2 -> { //打开系统设置
                                            val intent = Intent(Settings.ACTION_SETTINGS)
                                            startActivity(intent)
                                        }

                                        1 -> { //打开权限面板
                                            // 跳转应用权限设置页面
                                            PermissionUtil.toSelfSettingsActivity(this)
                                        }

                                        // Marks setup as complete without checking background
                                        // start again, then runs the success branch.
                                        3 -> { //完成配置
                                            currentStep = PERMISSION_STEP_SUCCESS
                                            handleStep(currentStep)
                                        }

                                        4 -> { //手机管家
                                            try{
                                                startActivity(PermissionsUtils.isVivoManagement(this))
                                            }catch (e:Exception){
                                                showToast("打开手机管家失败！")
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            PermissionUtil.toSelfSettingsActivity(this)
                        }
                    }
                    // The tip is sent in every case except the vivo option-dialog path, including
                    // when the vivo jump succeeded.
                    if(!needOption){
                        sendTipMessage("找到\n【后台弹出界面】\n【锁屏显示】\n【自启动】\n并打开权限")
                    }
                }
            }
            PERMISSION_STEP_NOTIFY -> {
                currentStep = PERMISSION_STEP_NOTIFY
                // When notification access is enabled, the listener service is toggled on before
                // the chain moves on to the system-settings-write step.
                val hasNotify = NewNotificationUtils.isNotificationEnabled(this)
                if(hasNotify) {
                    NewNotificationUtils.toggleNotificationListenerService(this, true)
                    setStepIcon(PERMISSION_STEP_NOTIFY, true)
                    handleStep(PERMISSION_STEP_SCREEN)
                } else {
                    setStepIcon(PERMISSION_STEP_NOTIFY, false)
                    try {
                        startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                    } catch (e:java.lang.Exception){
                        NewNotificationUtils.toggleNotificationListenerService(this, true)
                        setStepIcon(PERMISSION_STEP_NOTIFY, true)
                        handleStep(PERMISSION_STEP_SCREEN)
                    }
                }

            }
            else -> {
                // Reached by PERMISSION_STEP_SUCCESS and any unknown step. On API 23 and below the
                // low-version dialog appears, and its callback initializes the SDK before closing.
                // Newer versions show the loading screen, a toast, and then close.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    // 低版本提示弹窗
                    lowDialog = DialogHelper.showPermissionLowDialog(this) {
                        MyApp.initSdkBySelfPrivacyPolicy(this)
                        finish()
                    }
                } else {
                    runWithLoading {
                        ToastUtils2.show("权限配置完成")
                        finish()
                    }
                }
            }
        }
    }

    private fun setStepIcon(step: Int, success: Boolean) {
        val resId = if (success) {
            R.drawable.icon_permission_success
        } else {
            R.drawable.icon_permission_fail
        }
        when (step) {
            // The two background constants share one status icon. PERMISSION_STEP_SUCCESS has no
            // row, so it changes no icon.
            PERMISSION_STEP_BG, PERMISSION_STEP_SHOW -> mDataBinding.ivBgStartState.setImageResource(resId)
            PERMISSION_STEP_SCREEN -> mDataBinding.ivWriteSettingsState.setImageResource(resId)
            PERMISSION_STEP_FLOAT -> mDataBinding.ivFloatState.setImageResource(resId)
            PERMISSION_STEP_NOTIFY -> mDataBinding.ivNotifyState.setImageResource(resId)
            PERMISSION_STEP_CALL -> mDataBinding.ivCallState.setImageResource(resId)
        }
    }

    /**
     * Only the newest tip stays queued. The 200 ms delay places the top-activity check after the
     * settings screen that was just launched.
     */
    private fun sendTipMessage(tip: String) {
        mHandler.removeMessages(1)
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1, tip), 200)
    }

    companion object {
        const val PERMISSION_STEP_CALL = 1000
        const val PERMISSION_STEP_FLOAT = 1001
        const val PERMISSION_STEP_SCREEN = 1002
        const val PERMISSION_STEP_BG = 1003
        const val PERMISSION_STEP_SHOW = 1004
        const val PERMISSION_STEP_NOTIFY = 1005
        /**
         * This value matches no step branch, so handleStep sends it to the else branch.
         */
        const val PERMISSION_STEP_SUCCESS = 10066
    }

}
