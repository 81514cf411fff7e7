/*
 * Shows a vertically paged video feed and lets the user turn the current video into a call-show,
 * ringtone or live wallpaper. A single VideoView is created once and moved into whichever page
 * becomes current. playVideoAt finds that page's bound holder among the pager's attached children,
 * re-parents the player into it, starts it and counts the view toward ad insertion. Each setting
 * action may pass through a free-settings dialog when ads are on, then a permission step, then
 * either a preloaded cache file or a download. pendingAction records which action a download is
 * waiting for, so the download callbacks can route the finished file to playVideo, applyRingtone
 * or applyWallpaper. The adapter is built from items, hideViewIds and showVideoLabel, so these
 * only take effect if initVar filled them before initViewPager runs.
 */
package com.jallenia.callshow.ui.video.ui

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxx.coolcallshow.R
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.ad.util.InterstitialAdUtil
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.VideoMultiItem
import com.jallenia.base.manager.AdManager
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.NetworkUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.util.ViewUtil
import com.jallenia.callshow.service.VideoWallpaperService
import com.jallenia.callshow.ui.func.ui.CallShowSetActivity
import com.jallenia.callshow.ui.func.ui.CheckPermissionActivity
import com.jallenia.callshow.ui.tab.home.ui.HottestVideoActivity
import com.jallenia.callshow.util.AriaDownloadCallback
import com.jallenia.callshow.util.AriaDownloadManagement
import com.jallenia.callshow.util.CommonUtil
import com.jallenia.callshow.util.DialogHelper
import com.jallenia.callshow.util.PermissionUtil
import com.jallenia.callshow.util.PermissionsUtils
import com.jallenia.callshow.util.cache.PreloadManager
import com.jallenia.callshow.view.video.ShortVideoController
import com.jallenia.callshow.view.video.TextureRenderViewFactory
import com.jallenia.callshow.view.video.TikTokView
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.jallenia.callshow.databinding.FragmentTiktokBinding
import unnamed.LikeVideoEvent
import unnamed.RingtoneSettingsEvent
import unnamed.ShareResultHolder
import unnamed.VideoListAdapter
import unnamed.VideoViewModel
import unnamed.ToastUtils2
import unnamed.WallpaperAlreadySetEvent
import unnamed.WallpaperSettingsEvent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class TikTokFragment : BaseFragment<VideoViewModel, FragmentTiktokBinding>() {

    /**
     * Pages where the resume interstitial has already been shown. Entries are only ever added, so
     * each page triggers that ad at most once during this fragment's life.
     */
    private val watchedPositions = arrayListOf<Int>()
    /**
     * The one shared player. initPlayer creates it, and playVideoAt detaches and re-attaches it
     * for each page, so it is null only before initPlayer has run.
     */
    private var videoView: VideoView? = null
    /**
     * Position that playVideoAt last attached the player to. onPageSelected skips a position equal
     * to it, and preload pause/resume is centred on it; during a swipe it still holds the old
     * page.
     */
    private var currentPage = 0

    /**
     * The RecyclerView inside ViewPager2. playVideoAt scans its currently attached children to
     * find the holder for a position.
     */
    private lateinit var viewPagerImpl: RecyclerView
    private lateinit var preloadManager: PreloadManager
    private var videoController: ShortVideoController? = null
    private lateinit var tikTokAdapter: VideoListAdapter
    /**
     * Page to open at. It comes from the "index" argument, or from setVideoList.
     */
    private var initialIndex = 0
    /**
     * True while the latest drag moves toward lower positions. It is passed to the preload
     * manager, and it stops updateAdCounter from counting the view.
     */
    private var isScrollingUp: Boolean = false
    private var loadMoreListener: OnLoadMoreListener? = null

    companion object {
        /**
         * Request code for the live-wallpaper chooser that applyWallpaper starts; onActivityResult
         * matches it.
         */
        private const val REQUEST_LIVE_WALLPAPER = 0x3b1
        /**
         * Stores the arguments under the same keys that initVar reads back. With the defaults the
         * fragment opens at index 0, with an empty list, no hidden views and labels shown.
         */
        fun newInstance(index: Int = 0, videoList: ArrayList<VideoBean> = arrayListOf(), hideViewIds:ArrayList<Int> = arrayListOf<Int>() ,showVideoLabel: Boolean= true) =
            TikTokFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putParcelableArrayList("data", videoList)
                    putIntegerArrayList("hide_view_ids", hideViewIds)
                    putBoolean("show_video_label", showVideoLabel)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LIVE_WALLPAPER) {
            // wallpaperInfo is null while a static wallpaper is active, so in that case only
            // RESULT_OK can count as success.
            val info = WallpaperManager.getInstance(Utils.getApp()).wallpaperInfo
            // Success is either an OK result or the system's current live wallpaper already being
            // VideoWallpaperService. A chooser that reports cancel after the service was applied
            // is therefore still treated as set.
            val isSet = resultCode == Activity.RESULT_OK || VideoWallpaperService::class.java.name == info?.serviceName
            // The result comes back to onWallpaperSettingsEvent in this fragment, which updates
            // the free-wallpaper flag and shows the result dialog.
            EventBus.getDefault().post(WallpaperSettingsEvent(isSet))
        }
    }

    /**
     * Called by playVideoAt when the second-to-last item becomes current. A host can answer with
     * appendVideos, which inserts the new rows without restarting playback.
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }
    // 等待下载完成的操作：0无 1来电秀 2壁纸 3铃声
    private var pendingAction = 0
    /**
     * Set when the player pauses and cleared at the next playing state. Together with the
     * listener's lastPage, this lets initPlayer tell a resume on the same page from a new page
     * starting.
     */
    private var isPlayPending = false
    /**
     * Backing list handed to the adapter at construction and again through setList. Every change
     * made here is followed by a notify call or setList so the pager reflects it.
     */
    private val items = arrayListOf<VideoMultiItem>()
    /**
     * View ids read from the arguments and passed to the adapter.
     */
    private val hideViewIds = arrayListOf<Int>()
    private var showVideoLabel = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok
    }

    override fun initDataObserver() {
    }

    override fun regEvent(): Boolean {
        return true
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
    }

    override fun initVar() {
        // Registers this fragment for download callbacks before any download can start; onDestroy
        // unregisters it.
        Aria.download(this).register()
        preloadManager = PreloadManager.getInstance(requireContext())
        arguments?.let { args ->
            var videoList: MutableList<VideoBean> = arrayListOf()
            // A missing "data" entry falls back to the empty list. In that case items is left
            // untouched for a later setVideoList or appendVideos.
            videoList = args.getParcelableArrayList("data") ?: videoList
            initialIndex = args.getInt("index")
            if (videoList.isNotEmpty()){
                items.clear()
                items.addAll(toMultiItems(videoList))
            }
            var hideIds: ArrayList<Int> = args.getIntegerArrayList("hide_view_ids") ?: arrayListOf()
            if (hideIds.isNotEmpty()){
                for (id in hideIds){
                    hideViewIds.add(id)
                }
            }

            // Bundle.getBoolean returns false for an absent key. So a bundle not built by
            // newInstance turns labels off, even though the field defaults to true.
            showVideoLabel = args.getBoolean("show_video_label")

        }

    }

    override fun initView() {
        initPlayer()
        initViewPager()
        // Posting waits for the first layout, so the pager's children exist when playVideoAt scans
        // them. Index 0 is played directly because onPageSelected ignores a position equal to
        // currentPage, which starts at 0. Any other index goes through setCurrentItem, whose
        // onPageSelected posts playVideoAt.
        mDataBinding.viewPager.post {
            if (initialIndex == 0) {
                playVideoAt(0)
            } else {
                mDataBinding.viewPager.setCurrentItem(initialIndex, false)
            }
        }
        // Must follow initViewPager, which assigns the lateinit tikTokAdapter this method
        // configures.
        setupAdapter()

    }

     override fun loadData() {
        // Feed ads are loaded at data-loading time only when this counter, which updateAdCounter
        // increments, is exactly -2.
        if (AdUtil.watchedNumForDrawFeedAd == -2) {
            loadDrawFeedAd()
        }
    }

    /**
     * Draw-feed ads held by this fragment. updateAdCounter inserts the last one into the feed, and
     * onDestroy destroys every one except the instance shared through AdUtil.drawFeedAd.
     */
    private val feedAds:MutableList<TTNativeExpressAd> = arrayListOf()
    private fun loadDrawFeedAd() {
    }
    /**
     * Wires like toggles and per-row button clicks. The rows are built by the adapter, and the
     * callbacks here act on the bean at the reported position.
     */
    private fun setupAdapter() {
        tikTokAdapter.listener = object :VideoListAdapter.OnLikeChangeListener{
            override fun onLikeChanged(
                isLike: Boolean,
                position: Int
            ) {
                val videoBean = tikTokAdapter.data[position].videoBean!!
                MobclickAgent.onEvent(Utils.getApp(), "user_tags")

                // The callback receives the result of the like request. The bean's flag and count
                // are overwritten with that result rather than with the locally toggled value.
                mViewModel.likeVideo(videoBean.id) {
                    videoBean.isLike  = it.isLike
                    videoBean.likeNum = it.likeNum
                   // The like count is patched in place on the row rather than rebinding the whole
                   // page, which would interrupt the attached player.
                   // A row swiped away meanwhile has no view; it shows the bean's count when bound again.
                   var likeCount =  tikTokAdapter.getViewByPosition(position, R.id.tv_like_num) as TextView?
                    likeCount?.text = CommonUtil.getUnitNum(it.likeNum)
                    // Notifies other subscribers that a like changed.
                    EventBus.getDefault().post(LikeVideoEvent())
                }
            }

        }

        // Dispatches on the clicked child's id. The bean is force-unwrapped, and video rows made
        // by toMultiItems always carry one, while ad rows (type 2) are built with a null bean.
        tikTokAdapter.setOnItemChildClickListener { adapter, view, position ->
            val videoBean = tikTokAdapter.data[position].videoBean!!

            when (view.id) {
                R.id.fl_wallpaper -> setWallpaper(videoBean)
                R.id.fl_callshow -> onCallShowClick(videoBean)
                R.id.tv_ringtone -> setRingtone(videoBean)
                R.id.tv_color_ringtone -> {
                    MobclickAgent.onEvent(Utils.getApp(), "user_colorring_set")
                    DialogHelper.showOrderRingtoneDialog(
                        requireActivity(),
                        videoBean.id
                    )
                }

                R.id.tv_similar_video -> {
                    // Opens another feed with businessType 2, searched by the video's first label.
                    // Both a null and an empty label list send an empty keyword.
                    var intent = Intent(requireContext(), TikTokActivity::class.java)
                    intent.putExtra("businessType", 2)
                    val labels = videoBean.labels
                    if (labels != null){
                        if (!labels.isEmpty()) {
                            intent.putExtra("keyword", labels[0])
                        }else{
                            intent.putExtra("keyword", "")
                        }
                    }else{
                        intent.putExtra("keyword", "")
                    }
                    startActivity(intent)
                }
                R.id.ll_Hottest ->{
                    startActivity(Intent(requireActivity(), HottestVideoActivity::class.java))
                }

                R.id.tv_share -> {
                    // The share dialog reports 1 or 2, and each is recorded into the holder with a
                    // matching success flag; any other value records nothing.
                    var shareResult = ShareResultHolder()
                    DialogHelper.showShareVideoDialog(requireContext()) {
                        when(it){
                            1->{
                                shareResult.setShareResult("", true)
                            }

                            2->{
                                shareResult.setShareResult("", false)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Builds the shared looping player, with a texture render view and the short-video controller.
     * Its state listener shows an interstitial when playback resumes after a pause on the same
     * page.
     */
    private fun initPlayer() {
        videoView = VideoView(requireContext())
        videoView?.setLooping(true)
        videoView?.setRenderViewFactory(TextureRenderViewFactory.create())
        videoController = ShortVideoController(requireContext())
        videoView?.setVideoController(videoController)
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {

            // Page that was current at the last pause. It is separate from the pager callback's
            // lastPage, which tracks where a drag started.
            private var lastPage = 0
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    //暂停后在同一页恢复播放时展示插屏广告，每页只展示一次
                    VideoView.STATE_PLAYING -> {
                        // For example, pausing on page 3 (say through onPause) and resuming on 3
                        // shows the interstitial once and records 3. Pausing on 3 and then
                        // starting page 4 finds lastPage 3 ≠ 4, so no ad is shown and only the
                        // flag is cleared.
                        if (isPlayPending) {
                            val currentItem = mDataBinding.viewPager.currentItem
                            if (lastPage == currentItem && !watchedPositions.contains(currentItem)) {
                                showInterstitialAd()
                                watchedPositions.add(mDataBinding.viewPager.currentItem)
                            }
                            isPlayPending = false
                        }
                    }

                    VideoView.STATE_PAUSED -> {
                        // Only a pause records the page and arms isPlayPending, so plain page
                        // changes without a pause never show this ad.
                        lastPage = mDataBinding.viewPager.currentItem
                        isPlayPending = true
                    }

                }
            }
        })
    }

    private fun initViewPager() {

        mDataBinding.viewPager.apply {
            // Keeps up to four pages on each side bound and attached. playVideoAt can only find
            // holders that are among the attached children.
            offscreenPageLimit = 4
        }
        tikTokAdapter = VideoListAdapter(items,hideViewIds,showVideoLabel)
        mDataBinding.viewPager.adapter = tikTokAdapter
        // Shown while items is empty, until setVideoList or appendVideos supplies rows.
        tikTokAdapter.setEmptyView(R.layout.common_list_loading_layout)
        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Position where the current drag began. onPageScrolled compares against it to work
            // out the direction.
            private var lastPage = 0
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    //开始滚动前的页码
                    lastPage = mDataBinding.viewPager.currentItem
                }

                //当页面静置state==0，则建议恢复预加载；滑动state==1或者惯性滑动state==2，则建议暂停预加载
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Preloading resumes only when the pager is idle and is paused during drags
                    // and flings. Both calls centre on currentPage and the last known direction.
                    preloadManager.resumePreload(currentPage, isScrollingUp)
                } else {
                    preloadManager.pausePreload(currentPage, isScrollingUp)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // onPageScrolled reports the leftmost visible page. Dragging forward from 5
                // reports 5 until the pager settles on 6, which gives false. Dragging back from 5
                // reports 4 at once, which gives true.
                if (position == lastPage) return
                isScrollingUp = position < lastPage
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Re-selecting the page that already holds the player is ignored. The post lets
                // the new page finish layout before its holder is looked up.
                if (position == currentPage) return
                mDataBinding.viewPager.post {
                    playVideoAt(position)
                }

            }
        })

        // ViewPager2 hosts its pages in a RecyclerView, which is its first child.
        viewPagerImpl = mDataBinding.viewPager.getChildAt(0) as RecyclerView


    }

    private fun onCallShowClick(videoBean: VideoBean) {
        MobclickAgent.onEvent(Utils.getApp(), "user_callshows_set")
        // Without ads the call show is set at once. With ads the free-settings dialog (type 1)
        // runs first, and its callback records the video and the free flag before setting.
        if (!AdManager.isShowAd()){
            setCallShow(videoBean)
        }else{
                // 1:来电秀
                DialogHelper.showFreeSettingsDialog(requireActivity(),
                                                    1,
                                                    videoBean.id){
                    AdUtil.callShowSetVideoIds.add(videoBean.id)
                    AdUtil.freeSetCallShow = true
                    if (AdUtil.callShowAdFirst) {
                        AdUtil.callShowAdFirst = false
                        // The first time through, every page is rebound. The player is then
                        // re-attached to the current page on the next loop so playback continues
                        // after the rebind.
                        tikTokAdapter.notifyDataSetChanged()
                        videoView?.post { playVideoAt(mDataBinding.viewPager.currentItem) }
                    }
                    setCallShow(videoBean)
                }
        }
    }

    /**
     * isFree is only forwarded to the free-settings dialog. onShowRingtoneSettingsEvent passes
     * true.
     */
    private fun setRingtone(videoBean: VideoBean, isFree: Boolean = false) {
        MobclickAgent.onEvent(Utils.getApp(), "user_ring_set")
        // With ringtone permission present, the video is downloaded or taken from cache and
        // applied. Otherwise only the permission flow runs, and the ringtone is not set in this
        // call.
        val setWithPermission = {
           if (!PermissionUtil.isGrantRingtone()){
               requestWritePermission()
           }else{
               downloadAndSetRingtone(videoBean)
           }
        }
        if (!AdManager.isShowAd()){
            setWithPermission.invoke()
        }else{
                // 3:铃声
                DialogHelper.showFreeSettingsDialog(requireActivity(),
                                                    3,
                                                    videoBean.id,isFree){
                    // Records the video and runs the setting before the free flag and the
                    // first-time refresh are updated.
                    AdUtil.ringtoneSetVideoIds.add(videoBean.id)
                    setWithPermission.invoke()
                    AdUtil.freeSetRingtone = true
                    if (AdUtil.ringtoneAdFirst) {
                        AdUtil.ringtoneAdFirst = false
                        tikTokAdapter.notifyDataSetChanged()
                        videoView?.post { playVideoAt(mDataBinding.viewPager.currentItem ) }
                    }
                }

        }
    }




    private fun setWallpaper(videoBean: VideoBean) {
        // Flow: storage permission, loading dialog, then a preloaded file or a fresh download, and
        // finally applyWallpaper, which may open the system chooser.
        MobclickAgent.onEvent(Utils.getApp(), "user_wallpaper_set")

        var setWithPermission = {
            PermissionUtil.requestWriteExternalPermission(this@TikTokFragment) { granted, _, permissionsDenied ->
                                                                  if (granted){

                                                                      // The loading dialog stays up until applyWallpaper's
                                                                      // save callback, or until a download failure closes
                                                                      // it.
                                                                      LoadingUtils.showLoadingDialog(
                                                                          requireActivity(), null, true
                                                                      )

                                                                      val isFileExist = PreloadManager.getInstance(
                                                                          Utils.getApp()
                                                                      ).isPreloaded(videoBean.videoUrl)
                                                                      // A preloaded copy is used as is, so no download and
                                                                      // no pendingAction are needed.
                                                                      if (isFileExist) {
                                                                          val cachedPath =
                                                                              PreloadManager.getInstance(
                                                                                  Utils.getApp()
                                                                              )
                                                                                  .getPreloadedFile(
                                                                                      videoBean.videoUrl
                                                                                  )
                                                                          applyWallpaper(
                                                                              videoBean,
                                                                              cachedPath
                                                                          )
                                                                      } else {
                                                                          //开始下载视频文件
                                                                          pendingAction = 2

                                                                          AriaDownloadManagement.instance
                                                                              .startOneDownloadFile(
                                                                                  requireActivity(),
                                                                                  videoBean.videoUrl,
                                                                                  videoBean.id,
                                                                                  object :
                                                                                      AriaDownloadCallback {
                                                                                      // Filled by onDownloadPath before completion. It
                                                                                      // stays empty if that callback never arrives.
                                                                                      var downloadPath =
                                                                                          ""

                                                                                      override fun onDownloadPath(
                                                                                          path: String
                                                                                      ) {
                                                                                          this.downloadPath =
                                                                                              path
                                                                                      }

                                                                                      override fun onDownloadProgress(
                                                                                          progress: Int
                                                                                      ) {
                                                                                      }

                                                                                      override fun onDownloadComplete(
                                                                                          success: Boolean
                                                                                      ) {
                                                                                          if (success) {
                                                                                              applyWallpaper(
                                                                                                  videoBean,
                                                                                                  this.downloadPath
                                                                                              )
                                                                                          } else {
                                                                                              LoadingUtils.closeDialog()
                                                                                              ToastUtils2.e(
                                                                                                  "下载失败，请重试"
                                                                                              )
                                                                                          }
                                                                                      }
                                                                                  })

                                                                      }
                                                                  }
                                                                  // When storage is refused and no rationale should be
                                                                  // shown, the toast is the only feedback.
                                                                  if (!granted){
                                                                      val activity = requireActivity()
                                                                      val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                                      if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,permission)){
                                                                          ToastUtils2.e("未开启该应用存储权限，无法设置壁纸")
                                                                      }
                                                                  }


            }
        }
        // Same gating as the other actions: direct without ads, otherwise through the
        // free-settings dialog (type 2).
        if (!AdManager.isShowAd()){
            setWithPermission.invoke()
        }else{
                // 2:壁纸
                DialogHelper.showFreeSettingsDialog(requireActivity(),
                                                    2,
                                                    videoBean.id){
                    AdUtil.wallpaperSetVideoIds.add(videoBean.id)
                    setWithPermission.invoke()
                    AdUtil.freeSetWallpaper = true
                    if (AdUtil.wallpaperAdFirst) {
                        AdUtil.wallpaperAdFirst = false
                        tikTokAdapter.notifyDataSetChanged()
                        videoView?.post { playVideoAt(mDataBinding.viewPager.currentItem) }
                    }
                }

        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closes any loading dialog that a download in flight would otherwise leave open.
        LoadingUtils.closeDialog()

        videoView?.release()
        Aria.download(this).unRegister()

        // AdUtil.drawFeedAd is held outside this fragment, so it is left alive here while every
        // other feed ad is destroyed.
        for (ad in feedAds) {
            if (AdUtil.drawFeedAd != ad) {
                ad.destroy()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing is delayed 200 ms so a quick pause and resume, such as a brief dialog, does not
        // visibly interrupt playback; onResume cancels a pause still pending.
        mHandler.postDelayed(pauseTask, 200)

    }

    /**
     * Only pauses. Releasing the player happens in onDestroy, or in playVideoAt before the player
     * moves to a new page.
     */
    private val pauseTask = Runnable { videoView?.pause() }

    override fun onResume() {
        super.onResume()
        // Cancels a pause still pending from onPause, so a quick pause/resume never stops playback
        // at all.
        mHandler.removeCallbacks(pauseTask)
        // 1:视频
        if (tikTokAdapter.getItemViewType(mDataBinding.viewPager.currentItem) == 1 ){
            videoView?.resume()
        }
    }

    /**
     * 权限不全时跳转权限检查页，返回true表示需要中断当前操作
     */
    private fun checkPermissions(): Boolean {
        // Returns true to abort the caller, both when the fragment is detached and when
        // permissions are incomplete. In the latter case CheckPermissionActivity is opened first.
        return if (null != context && null != activity) {
            if (!PermissionsUtils.isPermissionsAll(requireContext())) {
                startActivity(Intent(requireContext(), CheckPermissionActivity::class.java))
                return true
            }
            return false
        } else true
    }

    private fun requestWritePermission() {
        // Once storage access is granted, a missing write-settings grant is asked for through an
        // explanation dialog (type 1) and then the system screen. A refusal shows dialog type 2
        // instead.
        PermissionUtil.requestWriteExternalPermission(this@TikTokFragment) { granted, _, permissionsDenied ->
                if (granted){
                    if (!PermissionUtil.isGrantedWriteSettings()){

                        DialogHelper.showPreReqPermissionDialog(requireActivity(),1){
                            PermissionUtil.requestWriteSettingsPemission(requireActivity())
                        }

                    }
                }else{
                        // The first refused permission decides the follow-up. If no rationale
                        // should be shown, the app's settings page opens; otherwise the request
                        // repeats each time the user confirms.
                        val permissionInfo = permissionsDenied[0]
                        DialogHelper.showPreReqPermissionDialog(requireActivity(),
                                                                2){
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissionInfo)) {
                                PermissionUtil.toSelfSettingsActivity(requireContext())
                            } else {
                                requestWritePermission()
                            }
                        }
                }
        }
    }


    private fun applyRingtone(videoBean: VideoBean, videoCachePath: String) {
        // After saving, the free-ringtone flag is always cleared, whatever the result. The loading
        // dialog closes and the result dialog (type 3) shows success or failure.
        mViewModel.saveRingtoneSettings(videoBean,
                                   videoCachePath) { isSuccess ->
            AdUtil.freeSetRingtone = false
            LoadingUtils.closeDialog()
            DialogHelper.showSettingsResultDialog(requireActivity(),
                                                  3,
                                                  isSuccess)

        }

    }

    private fun applyWallpaper(videoBean: VideoBean, videoCachePath: String) {
        // After a successful save, the wallpaper is only applied through the chooser if
        // VideoWallpaperService is not already the live wallpaper. When it already is,
        // WallpaperAlreadySetEvent is posted instead.
        mViewModel.saveWallpaperSettings(videoBean,
                                    videoCachePath) {
            LoadingUtils.closeDialog()
            if (it) {
                val wallpaperManager = WallpaperManager.getInstance(Utils.getApp())
                val wallpaperInfo = wallpaperManager.wallpaperInfo
                if (wallpaperInfo != null && VideoWallpaperService::class.java.name == wallpaperInfo.serviceName) {
                    EventBus.getDefault().post(WallpaperAlreadySetEvent())
                } else {

                    // runCatching drops any exception from clear, so the chooser still opens.
                    runCatching {
                        WallpaperManager.getInstance(Utils.getApp()).clear()
                    }

                    // Pre-selects VideoWallpaperService in the system chooser. Its result returns
                    // to onActivityResult under REQUEST_LIVE_WALLPAPER.
                    val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                        putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(requireContext(), VideoWallpaperService::class.java)
                        )
                    }
                    startActivityForResult(intent, REQUEST_LIVE_WALLPAPER)

                }
            }
        }

    }

    /**
     * 展示插屏广告
     */
    private fun showInterstitialAd() {
        // A null activity skips the ad silently. A host that is not an AdBaseActivity makes this
        // cast throw.
        var adActivity = activity as AdBaseActivity<*, *>?
        if (InterstitialAdUtil.initShow) {
            adActivity?.startInterstitial()
        }else{
            adActivity?.startInterstitial {
                InterstitialAdUtil.initShowComplete()
            }
        }
    }


    /**
     * 更新看广告的次数
     */
    private fun updateAdCounter() {
        // Only forward views count while ads are on. Swiping back to an earlier video changes
        // neither counter.
        if (!AdManager.isShowAd()||isScrollingUp){
            return
        }
        AdUtil.watchedNumForInteractionAd ++
        AdUtil.watchedNumForDrawFeedAd ++
        if (AdUtil.watchedNumForInteractionAd== AdUtil.interstitialAdInterval){
            showInterstitialAd()
        }


        var currentItem = mDataBinding.viewPager.currentItem
        // When the draw counter is 0, the newest feed ad is inserted right after the current page.
        // For example, on page 7 the ad becomes page 8 and the following videos shift down by one.
        when(AdUtil.watchedNumForDrawFeedAd){
            0 -> {
                if (feedAds.isNotEmpty()) {
                    // 2:广告
                    val item = VideoMultiItem(null, feedAds.last(), 2)
                    items.add(currentItem + 1, item)
                    tikTokAdapter.notifyItemRangeChanged(currentItem + 1,items.size)
                }
            }

            // Two views before the interval, a new draw ad is requested.
            AdUtil.drawFeedAdInterval-2 -> {
                loadDrawFeedAd()
            }
            AdUtil.drawFeedAdInterval -> {
                if (feedAds.isNotEmpty()){
                    val item = feedAds.last()
                }else{
                   val item = AdUtil.drawFeedAd
                }
            }
        }
    }

    private fun playVideoAt(position: Int) {

        // With no rows, or without a network connection (which also shows a toast), nothing is
        // attached and currentPage is left unchanged.
        if (items.isEmpty()){
            return
        }
        if (!NetworkUtil.isConnected()) {//网络不可用
            ToastUtils2.e("加载失败")
            return
        }

        val count: Int = viewPagerImpl.childCount
        if (count > 0) {

            for (i in 0 until count) { // 注意，是从0开始

                // Children whose tag is not a BaseViewHolder give null and are skipped. If no
                // attached holder matches the position, the loop ends without playing anything.
                var holder = viewPagerImpl.getChildAt(i).tag as? BaseViewHolder

                if (holder != null && holder.layoutPosition == position) {
                    currentPage = position

                    // With 10 items, reaching position 8 asks the host for more.
                    if (position == items.size - 2) {
                        loadMoreListener?.onLoadMore()
                    }
                    when(holder.itemViewType){
                        1 ->{ // 视频
                            MobclickAgent.onEvent(Utils.getApp(), "user_video")
                            // The player is released and removed from its previous page before
                            // being reused, because a view can have only one parent.
                            videoView?.release()
                            ViewUtil.removeFromParent(videoView)
                            val data = items[position]
                            val videoUrl = data.videoBean?.videoUrl
                            // Resolved through the preload manager. downloadAndSetRingtone strips
                            // a "file:" prefix from this same call's result to get a file path.
                            val playUrl = preloadManager.getPlayUrl(videoUrl)
                            LogUtil.e("startPlay: position: " + position + "  url: " + playUrl)
                            videoView?.setUrl(playUrl)


                            val tikTokView = holder.getView<TikTokView>(R.id.tiktok_View)
                            val container = holder.getView<ConstraintLayout>(R.id.cl_container)

                            videoController?.addControlComponent(tikTokView, true)

                            // Index 0 places the player beneath the page's own views, so the
                            // TikTokView overlay stays on top.
                            container.addView(videoView, 0)

                            videoView?.start()
                            // Ad counting happens only for video pages that actually started.
                            updateAdCounter()
                        }
                        2->{ // 广告
                            // Ad pages keep the shared player paused, since it is still attached
                            // to the previous video page.
                            videoView?.pause()
                        }
                        else ->{

                        }
                    }

                    // Positions are unique among attached holders, so scanning stops at the first
                    // match.
                    break
                }
            }
        }
    }

    /**
     * 下载到本地后再设置铃声
     * 如果预缓存了，就直接设置
     * @param videoBean
     */
    private fun downloadAndSetRingtone(videoBean: VideoBean) {
        // The loading dialog opens first and closes in applyRingtone, or on download failure. A
        // preloaded copy is converted from a "file:" URL to a plain path.
        LoadingUtils.showLoadingDialog(requireActivity(), null, true)
        val isFileExist = PreloadManager.getInstance(Utils.getApp()).isPreloaded(videoBean.videoUrl)
        if (isFileExist) {
            val playUrl = PreloadManager.getInstance(Utils.getApp()).getPlayUrl(videoBean.videoUrl)
            applyRingtone(videoBean,
                          playUrl.replace("file:",""))
        } else {
            //开始下载视频文件
            pendingAction = 3
            AriaDownloadManagement.instance.startOneDownloadFile(
                requireActivity(),
                videoBean.videoUrl,
                videoBean.id,
                object : AriaDownloadCallback {
                    var downloadPath = ""
                    override fun onDownloadPath(path: String){
                        this.downloadPath = path
                    }

                    override fun onDownloadProgress(progress: Int) {}
                    override fun onDownloadComplete(success: Boolean) {
                        if (success) {
                            applyRingtone(videoBean, downloadPath)
                        } else {
                            LoadingUtils.closeDialog()
                            ToastUtils2.e("下载失败，请重试")
                        }
                    }
                })

        }
    }

    /**
     * Sets the ringtone of whichever page is current, with the free flag on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRingtoneSettingsEvent(event: RingtoneSettingsEvent) {
        var videoPos = mDataBinding.viewPager.currentItem
        val videoBean: VideoBean = tikTokAdapter.data[videoPos].videoBean!!
        setRingtone(videoBean, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWallpaperSettingsEvent(event: WallpaperSettingsEvent) {
        // A failed wallpaper set leaves freeSetWallpaper true, while a success clears it. The
        // result dialog then reports the outcome under type 2.
        AdUtil.freeSetWallpaper = !event.isSuccess
        DialogHelper.showSettingsResultDialog(requireActivity(),
                                              2,
                                              event.isSuccess)
    }

    private fun setCallShow(videoBean: VideoBean) {
        // Stops here when the fragment is detached or permissions are incomplete;
        // CheckPermissionActivity handles the latter.
        if (checkPermissions()) {
            return
        }
        LoadingUtils.showLoadingDialog(requireActivity(), null, true)

        //优先从预加载缓存失败找本地有没有下载好的文件
        val isFileExist = PreloadManager.getInstance(Utils.getApp()).isPreloaded(videoBean.videoUrl)
        if (isFileExist) {
            val cachedPath = PreloadManager.getInstance(Utils.getApp()).getPreloadedFile(videoBean.videoUrl)
            playVideo(requireContext(), videoBean, cachedPath)
        } else {
            //开始下载视频文件
            pendingAction = 1
            AriaDownloadManagement.instance
                .startOneDownloadFile(requireActivity(),
                    videoBean.videoUrl,
                    videoBean.id,
                    object : AriaDownloadCallback {
                        var downloadPath = ""
                        override fun onDownloadPath(path: String) {
                            this.downloadPath = path
                        }

                        override fun onDownloadProgress(progress: Int) {}
                        override fun onDownloadComplete(success: Boolean) {
                            if (success) {
                                playVideo(requireContext(), videoBean, downloadPath)
                            } else {
                                LoadingUtils.closeDialog()
                                ToastUtils2.e("下载失败，请重试")
                            }
                        }
                    })

        }
    }

    private fun playVideo(context: Context, videoBean: VideoBean, videoCachePath: String) {
        // Closes the loading dialog opened by setCallShow, then hands the bean and local file path
        // to CallShowSetActivity.
        LoadingUtils.closeDialog()
        val intent =
            Intent(context, CallShowSetActivity::class.java)
        intent.putExtra("videoBean", videoBean)
        intent.putExtra("videoCachePath", videoCachePath)
        context.startActivity(intent)
    }

    fun onTaskComplete(task: DownloadTask?) {
        // The action is applied to the bean of the page current at completion, taken from the
        // adapter's data.
        if (tikTokAdapter.data.size <= 0) {
            ToastUtils2.e("请稍后重试")
            return
        }
        //加保护
        if (tikTokAdapter.data.getOrNull(mDataBinding.viewPager.currentItem) == null) {
            ToastUtils2.e("请稍后重试")
            return
        }
        val videoBean: VideoBean = (tikTokAdapter.data[mDataBinding.viewPager.currentItem]).videoBean!!

        if (task != null) {
            // Routes the finished file by pendingAction: 1 call show, 2 wallpaper, 3 ringtone.
            // With 0, nothing is applied and only the reset below runs.
            when (pendingAction) {
                1 -> playVideo(
                    requireContext(),
                    videoBean,
                    task.filePath
                )

                3 -> applyRingtone(
                    videoBean,
                    task.filePath
                )

                2 -> applyWallpaper(
                    videoBean,
                    task.filePath
                )
            }
        } else {
            LogUtil.e("TikTokFragment-onTaskComplete: task is null")
        }
        //执行完成重置下标
        pendingAction = 0
    }

    fun onTaskRunning(task: DownloadTask?) {}
    /**
     * Always closes the loading dialog. If an action was waiting, its code doubles as the
     * result-dialog type, so a failed ringtone download reports under type 3.
     */
    fun onTaskFail(task: DownloadTask?) {
        LoadingUtils.closeDialog()
        if (pendingAction != 0) {
            DialogHelper.showSettingsResultDialog(requireActivity(),pendingAction,false)
            pendingAction = 0
        }
    }

    fun setVideoList(list: List<VideoBean>, initialIndex: Int) {
        // Rows are appended to items rather than replacing them.
        this@TikTokFragment.initialIndex = initialIndex
        items.addAll(toMultiItems(list))
        tikTokAdapter.setList(items)

        mDataBinding.viewPager.setCurrentItem(initialIndex,false)
        // If the target equals currentPage, onPageSelected will skip it, so playback is posted
        // directly. For example, on a fresh fragment currentPage is 0, so setVideoList(list, 0)
        // plays here.
        if (initialIndex == currentPage) mDataBinding.viewPager.post { playVideoAt(initialIndex) }
    }
    /**
     * 追加视频列表
     */

    fun appendVideos(list: List<VideoBean>,isRefresh:Boolean) {

        // A refresh clears the rows first, so the branch below treats the list as empty and
        // restarts from page 0.
        if (isRefresh){
            items.clear()
        }

        val isEmpty = items.isEmpty()
        // For an empty feed, the list is set as a whole and page 0 is played after layout, because
        // no page change will fire onPageSelected.
        if (isEmpty) {
            items.addAll(toMultiItems(list))
            tikTokAdapter.setList(items)
            mDataBinding.viewPager.post(Runnable {
                playVideoAt(0)
            })

        }else {
            // Only the new range is announced, so the player on the current page keeps playing.
            // For example, 10 rows plus 5 new ones gives notifyItemRangeInserted(10, 5).
            val startIdx = items.size
            items.addAll(toMultiItems(list))
            tikTokAdapter.notifyItemRangeInserted(startIdx, items.size - startIdx)
        }
    }


    /**
     * Wraps each bean as a video row (type 1) with no ad. Ad rows of type 2 are only added by
     * updateAdCounter.
     */
    private fun toMultiItems(list: List<VideoBean>): List<VideoMultiItem> {
        val items = arrayListOf<VideoMultiItem>()
        for (item in list) {
            // 1:视频
            items.add(VideoMultiItem(item, null, 1))
        }

        return items
    }
}
