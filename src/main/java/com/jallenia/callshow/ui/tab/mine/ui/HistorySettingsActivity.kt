/*
 * Shows videos loaded through the view model in a two-column grid and switches between browsing
 * and multi-select deletion. The activity owns the videos list and the selectedVideos set and
 * hands both to the adapter, so changes made here appear after notifyDataSetChanged. Outside edit
 * mode, a tap opens the player at that position with the whole list. In edit mode, a tap toggles
 * the item's check box and selection, and the delete bar shows the selected count. Deleting sends
 * the selection to the view model; when it reports back, those items are removed locally and edit
 * mode ends.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.ViewUtil
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import com.csxx.coolcallshow.R
import com.gyf.immersionbar.ImmersionBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.callshow.ui.tab.mine.adapter.HistorySettingAdapter
import com.jallenia.callshow.ui.tab.mine.viewmodel.MineViewModel
import com.jallenia.callshow.databinding.ActivityHistorySettingsBinding
import unnamed.ToastUtils2

class HistorySettingsActivity :
    AdBaseActivity<MineViewModel,ActivityHistorySettingsBinding>(){
    override fun getLayoutId() = R.layout.activity_history_settings
    /**
     * Shared with the adapter by reference. Each LiveData update refills it in place, so the
     * adapter keeps seeing the same list object.
     */
    private val videos = mutableListOf<VideoBean>()
    private lateinit var adapter: HistorySettingAdapter
    /**
     * Emptied on every edit-mode switch, so a selection never carries over into the next editing
     * session.
     */
    private val selectedVideos = HashSet<VideoBean>()
    private var isEditMode = false
    private lateinit var editButton: TextView

    override fun initDataObserver() {
        mViewModel.getRecommendVideosLiveData().observe(this){
            onVideosChanged(it)
        }
    }

    private fun onVideosChanged(list: List<VideoBean>){
        videos.clear()
        videos.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        // 沉浸式状态栏
        ImmersionBar.with(this)
            .titleBar(mDataBinding.statusBar)
            .init()
        // 设置标题
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "设置历史"

        // 初始化编辑按钮
        editButton = findViewById(com.jallenia.ad.R.id.tv_right)
        editButton.text = "编辑"
        editButton.setTextColor(Color.parseColor("#FF6190"))
        ViewUtil.show(editButton)

        // 初始化视频列表适配器
        adapter = HistorySettingAdapter(videos, isEditMode, selectedVideos)
        mDataBinding.rvVideos.layoutManager = GridLayoutManager(this, 2)
        mDataBinding.rvVideos.adapter = adapter
        // 空数据视图
        val emptyView = layoutInflater.inflate(R.layout.common_empty_view_layout, null)
        emptyView.findViewById<TextView>(com.jallenia.ad.R.id.tv_empty).text = "暂无设置历史"
        adapter.setEmptyView(emptyView)

        bindListeners()
    }

    private fun bindListeners() {
        // 设置返回按钮点击事件
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClicked(it) }

        // 编辑按钮点击事件
        editButton.setOnClickListener { onEditClicked(it) }
        mDataBinding.tvDel.setOnClickListener { onDeleteClicked(it) }
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
    }

    private fun onBackClicked(view: View){
        finish()
    }

    private fun onEditClicked(view: View){
        toggleEditMode()
    }

    private fun onDeleteClicked(view: View){
        LoadingUtils.showLoadingDialog(this)
        mViewModel.deleteVideos(selectedVideos){
            ToastUtils2.show("删除完成")
            LoadingUtils.closeDialog()
            // This removal must come before toggleEditMode, which empties selectedVideos and then
            // refreshes the adapter to show the shortened list.
            selectedVideos.forEach { videos.remove(it) }
            toggleEditMode()
        }
    }

    private fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ){
        val video = this.adapter.data[position]
        if (this.isEditMode) {
            val checkBox = view.findViewById<CheckBox>(R.id.i)
            checkBox.isChecked = !checkBox.isChecked
            if (checkBox.isChecked){
                this.selectedVideos.add(video)
            } else {
                this.selectedVideos.remove(video)
            }
            // The delete bar is shown only while at least one video is selected. For example, two
            // checked items show a label ending in 2.
            ViewUtil.showIf(mDataBinding.tvDel, this.selectedVideos.isNotEmpty())
            mDataBinding.tvDel.text = "删除 ${this.selectedVideos.size}"
            this.adapter.notifyDataSetChanged()
        } else {
            val intent = Intent(this@HistorySettingsActivity, TikTokActivity::class.java)
            intent.putExtra("businessType", 6)
            // The tapped position and the adapter's full list let the player start at that same
            // item.
            intent.putExtra("videoIndex", position)
            intent.putParcelableArrayListExtra(
                "videoList",
                this@HistorySettingsActivity.adapter.data as ArrayList<VideoBean>
            )
            startActivity(intent)
        }
    }

    override fun loadData() {
        mViewModel.loadRecommendVideos()
    }

    private fun toggleEditMode(){
        // The button label flips to match the new mode before the flag itself flips.
        if (isEditMode) {
            editButton.text = "编辑"
        } else {
            editButton.text = "取消"
        }
        // Every mode switch hides the delete bar and empties the selection, because no item is
        // checked in the new state.
        ViewUtil.hide(mDataBinding.tvDel)
        this.selectedVideos.clear()
        isEditMode = !isEditMode
        adapter.setCheckable(isEditMode)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the loading dialog in case the activity is destroyed while a delete is still
        // waiting for its callback.
        LoadingUtils.closeDialog()
    }
}
