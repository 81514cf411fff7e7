/*
 * Shows and edits the signed-in user's profile. Each edit made here (sex, birthday, avatar) goes
 * to mViewModel.saveUserInfo as a map with one key; nickname and description are edited in their
 * own activities. Changing the avatar is a chain of steps: a click fetches OSS parameters, the
 * ossData observer builds the client and asks for storage permission, a granted request opens the
 * picker, onActivityResult turns the chosen Uri into a file path, and uploadImage sets
 * headImageUrl, whose observer shows and saves the URL. refreshUserInfo fills the views from
 * LoginManager on every resume and after login, and it keeps the birthday parts the date picker
 * starts from.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.Manifest
import android.annotation.TargetApi
import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.manager.LoginManager
import com.jallenia.callshow.util.CommonUtil
import com.jallenia.callshow.util.DateUtil
import com.jallenia.callshow.util.DialogHelper
import com.csxx.coolcallshow.R
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.jallenia.callshow.ui.tab.mine.viewmodel.UserInfoViewModel
import com.jallenia.callshow.databinding.ActivityUserInfoBinding
import unnamed.LogoutEvent
import unnamed.ToastUtils2

class UserInfoActivity :
    AdBaseActivity<UserInfoViewModel, ActivityUserInfoBinding>() {

    /**
     * Set only in initOssClient, so uploadImage works only after an ossData emission has built it;
     * the avatar chain keeps that order.
     */
    private lateinit var ossClient: OSSClient
    /**
     * Domain taken from ossData; it is both the client endpoint and the prefix of each uploaded
     * file's public URL.
     */
    private var ossCname = ""
    /**
     * Ties the picker's result back to this screen in onActivityResult.
     */
    private var imageRequestCode = 10001
    /**
     * Rebuilt by setTimePick on every birthday click, so it always starts from the latest
     * birthDay.
     */
    private lateinit var pvTime: TimePickerView


    override fun getLayoutId() = R.layout.activity_user_info

    override fun initView() {

        //状态栏处理
        ImmersionBar.with(this)
            .titleBar(mDataBinding.vStatusBar)
            .init()

        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "编辑个人资料"

        // 点击
        onViewClick()

    }

    override fun initDataObserver() {
        // Each emission rebuilds the client from the fresh STS credentials before permission is
        // asked, so the upload that follows uses them.
        mViewModel.ossData.observe(this) {
            //初始化OSS并请求存储权限
            initOssClient()
            requestStoragePermission()

        }
        // Set by a successful upload; an empty URL is ignored, and any other is shown at once and
        // saved as headimgurl.
        mViewModel.headImageUrl.observe(this) { url ->
            if (url.isNotEmpty()) {
                Glide.with(this).load(url).into(mDataBinding.ivUserHead)
                //修改头像
                val params = HashMap<String, String>()
                params["headimgurl"] = url
                mViewModel.saveUserInfo(params)
            }

        }
        // After a login completes, the views are filled again from LoginManager.
        mViewModel.loginSuccess.observe(this) {

            //获取用户信息
            refreshUserInfo()

        }
    }

    /**
     * 点击事件初始化
     */
    private fun onViewClick() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        //昵称
        mDataBinding.llName.setOnClickListener {
            val intent = Intent(this, EditNicknameActivity::class.java)
            startActivity(intent)
        }
        //描述
        mDataBinding.llDesc.setOnClickListener {
            val intent = Intent(this, EditDescActivity::class.java)
            startActivity(intent)
        }
        //性别
        mDataBinding.llSex.setOnClickListener {
            // The chosen value is sent as "gender" text; refreshUserInfo shows 1 as male, 2 as
            // female and anything else as unknown.
            DialogHelper.showSelectSexDialog(this) { sex ->

                //修改性别
                val params = HashMap<String, String>()
                params["gender"] = sex.toString()
                mViewModel.saveUserInfo(params)
            }
        }
        //生日
        mDataBinding.llBirthday.setOnClickListener {
            //时间选择器
            setTimePick()
            // setTimePick must run first because pvTime is lateinit and the picker's start date is
            // set there.
            pvTime.show()
            pvTime.setOnDismissListener { }



        }
        //切换头像
        mDataBinding.ivUserHead.setOnClickListener {
            // Starts the avatar chain; nothing else happens until ossData emits.
            mViewModel.fetchOssParam()
        }


        //退出登录
        mDataBinding.tvLogout.setOnClickListener {

            // The screen closes first, then LogoutEvent(-1) lets other subscribers react to the
            // logout.
            mViewModel.logout {
                finish()
                EventBus.getDefault().post(LogoutEvent(-1))

            }
        }
        //注销账号
        mDataBinding.tvWriteOff.setOnClickListener {
            // Account deletion runs only after the user confirms this dialog, and it ends the same
            // way as logout.
            DialogHelper.showCommonDialog(
                this@UserInfoActivity,
                "注销账号将清除所有账户数据，确认注销吗？"
            ) {
                mViewModel.writeOff {
                    finish()
                    EventBus.getDefault().post(LogoutEvent(-1))
                }


            }
        }
    }


    /**
     * Parts of a "year-month-day" birthday split in refreshUserInfo; it stays empty until a
     * birthday is known.
     */
    private var birthDay: List<String> = arrayListOf()


    /**
     * 时间选择器
     */
    private fun setTimePick() {
        // Runs when returnData is called; the picked date is joined with hyphens, the same
        // separator refreshUserInfo splits on.
        pvTime = TimePickerBuilder(this) { date, _ ->
            val year = CommonUtil.getYearByDate(date)
            val month = CommonUtil.getMonthByDate(date)
            val day = CommonUtil.getDayByDate(date)
            //生日值改变
            val params = HashMap<String, String>()
            params["birthday"] = "$year-$month-$day"
            mViewModel.saveUserInfo(params)

        }
            .setBgColor(resources.getColor(com.jallenia.base.R.color.transparent))
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setTextColorCenter(Color.parseColor("#333333"))
            .setTextColorOut(Color.parseColor("#999999"))
            .setContentTextSize(22)
            .setLayoutRes(
                R.layout.dialog_select_date
            ) { v ->
                val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                // The layout's own confirm button fires the select callback through returnData and
                // then closes the picker.
                tvConfirm.setOnClickListener {
                    pvTime.returnData()
                    pvTime.dismiss()
                }
            }
            .setDecorView(
                window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup
            )
            .build()
        // With fewer than three birthday parts (for example an empty list) the index throws, the
        // catch ignores it, and the picker keeps its default date.
        try {
            pvTime.setDate(
                DateUtil.getSelectedCalendar(
                    birthDay[0],
                    birthDay[1],
                    birthDay[2]
                )
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * 请求读写存储权限
     */
    private fun requestStoragePermission() {
        // Only a full grant opens the picker.
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    openImagePicker()
                }

                // The toast appears when the permission is denied and
                // shouldShowRequestPermissionRationale returns false.
                if (!allGranted && !ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    ToastUtils2.show("未开启该应用存储权限，无法获取图片")
                }
            }
    }

    /**
     * 打开图片选择器
     */
    private fun openImagePicker() {
        val intentPhoto = Intent("android.intent.action.GET_CONTENT")
        intentPhoto.type = "image/*"
        startActivityForResult(intentPhoto, imageRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, a cancelled pick or a missing Intent are ignored.
        if (requestCode == imageRequestCode && resultCode == RESULT_OK && data != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                handleDocumentImage(data)
            } else {
                handleLegacyImage(data)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    /**
     * 刷新用户信息状态
     */
    private fun refreshUserInfo() {
        // Without a bound mobile number the views are left untouched.
        if (!LoginManager.isBindMobile()) return
        LoginManager.getUserInfo()?.let {
            //检查头像是否有值
            if (it.headimgurl.length > 0) {
                Glide.with(this).load(it.headimgurl).into(mDataBinding.ivUserHead)

            }
            //检查昵称是否有值
            if (it.nickname.length > 0) {
                mDataBinding.tvName.text = it.nickname
            }
            //手机号
            mDataBinding.tvPhone.text = CommonUtil.mobileDesensitization(it.mobile)
            //推荐码
            mDataBinding.tvInterCode.text = it.inviteCode
            //检查生日是否有值
            if (it.birthday.length > 0) {
                mDataBinding.tvBirthday.text = it.birthday
                // For example "1990-5-3" gives ["1990", "5", "3"], the three parts setTimePick
                // reads.
                birthDay = it.birthday.split("-")
            }

            //性别
            mDataBinding.tvSex.text = "未知"
            // Gender 1 is male and 2 female; any other value keeps the "未知" text above.
            if (it.gender == 1) {
                mDataBinding.tvSex.text = "男"

            } else if (it.gender == 2) {
                mDataBinding.tvSex.text = "女"
            }
            //描述
            if (it.descr.length > 0) {
                mDataBinding.tvDesc.text = it.descr
            }

        }
    }

    /**
     * 方案1
     * 根据Uri的类型解析出图片路径
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun handleDocumentImage(data: Intent) {
        var imagePath: String? = null
        val uri = data.data ?: return
        // Document Uris carry an id whose form depends on the provider authority.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的uri,则通过document id处理
            val docId = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri.authority) {
                //解析出数字格式的id
                val id = docId.split(":").toTypedArray()[1]
                val selection = MediaStore.Images.Media._ID + "=" + id
                imagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // Download document IDs that are not plain numbers are read as a stream below.
                imagePath = docId.toLongOrNull()?.let {
                    queryImagePath(ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it), null)
                }
            }
        } else if ("content" == uri.scheme) {
            //如果是content类型的uri,则用普通方式处理
            imagePath = queryImagePath(uri, null)
        } else if ("file" == uri.scheme) {
            //如果是file类型的uri,直接获取图片路径即可
            imagePath = uri.path
        }
        // Without a file path (other providers, or no data column) the image is copied into the
        // cache and that copy is uploaded.
        if (imagePath == null) {
            // The copy has a fixed name, so each pick replaces the previous one.
            imagePath = File(cacheDir, "avatar_pick").also { file ->
                contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            }.path
        }
        uploadImage(imagePath)
    }

    /**
     * 方案2
     * 不是document类型的Uri，按照普通方式处理
     */
    private fun handleLegacyImage(data: Intent) {
        // Before KitKat the returned Uri is queried with an empty selection.
        val imagePath = queryImagePath(data.data, "")
        uploadImage(imagePath)
    }

    private fun queryImagePath(uri: Uri?, selection: String?): String? {
        var path: String? = null
        // A null Uri gives no cursor and so a null path.
        val cursor = uri?.let { contentResolver.query(it, null, selection, null, null) }
        cursor?.use {
            // The DATA column gives a file path; a provider without that column gives none.
            val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            // Only the first row is read, and only when the DATA column exists.
            if (cursor.moveToFirst() && index >= 0) {
                path = cursor.getString(index)
            }
        }
        return path
    }

    /**
     * 根据图片路径上传图片
     */
    private fun uploadImage(imagePath: String?) {
        //OSS文件的名字
        val filePath = "callShow/${UUID.randomUUID()}${System.currentTimeMillis()}.jpg"
        // 构造上传请求。
        val put = PutObjectRequest("example-bucket", filePath, imagePath)

        // 异步上传时可以设置进度回调
        put.setProgressCallback { request: PutObjectRequest?, currentSize: Long, totalSize: Long ->
            val msg = "currentSize: $currentSize totalSize: $totalSize"
        }

        // The upload is asynchronous and its callbacks run off the main thread.
        ossClient.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // 请求异常。
                clientException?.printStackTrace()
                // On failure the avatar stays as it was and only a toast is shown.
                ToastUtils2.show("头像上传失败")
                // 服务异常。
                serviceException?.getErrorCode()
                serviceException?.getRequestId()
                serviceException?.getHostId()
                serviceException?.getRawMessage()
            }

            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                result.getRequestId()
                result.getETag()
                // The public URL is the cname, a slash and the object key, for example
                // "<cname>/callShow/<uuid><millis>.jpg".
                val url = "${getOssCname()}/$filePath"
                // headImageUrl is set through value, which must happen on the main thread.
                this@UserInfoActivity.runOnUiThread {
                    mViewModel.headImageUrl.value = url
                }

            }
        })

    }

    /**
     * 初始化OSS客户端
     */
    private fun initOssClient() {
        // When ossData has no value, the cname is empty.
        ossCname = mViewModel.ossData.value?.cname ?: ""
        //STS临时授权方式。
        val credentialProvider = OSSStsTokenCredentialProvider(
            mViewModel.ossData.value?.accessKeyId,
            mViewModel.ossData.value?.accessKeySecret,
            mViewModel.ossData.value?.securityToken
        )

        //ConFiguration.
        val conf = ClientConfiguration()
        conf.setConnectionTimeout(15 * 1000) // 连接超时，15秒。
        conf.setSocketTimeout(15 * 1000) // socket超时，15秒。
        conf.setMaxConcurrentRequest(5) // 最大并发请求数，5个。
        conf.setMaxErrorRetry(2) // 失败后最大重试次数，2次。

        // The cname is used as the client endpoint.
        ossClient = OSSClient(this, getOssCname(), credentialProvider, conf)

        OSSLog.enableLog()
    }

    /**
     * Read when the uploaded file's URL is built.
     */
    fun getOssCname() = ossCname

}
