/*
 * Shows the user's current or history call-show settings in a three-column grid, with two tabs
 * whose selected state decides which list the view model loads. Both LiveData streams refill the
 * one list shared with the adapter, so the list that arrives last is what is shown. onResume
 * reloads whichever tab is selected, and clicking an item opens RemoveSettingsActivity with that
 * item.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.data.model.CurrentSettings
import com.csxx.coolcallshow.R
import unnamed.CurrentSettingViewModel
import unnamed.CurrentSettingsAdapter
import unnamed.FragmentCurrentSettingBinding

class CurrentSettingFragment : BaseLazyFragment<CurrentSettingViewModel, FragmentCurrentSettingBinding>() {

    private lateinit var adapter: CurrentSettingsAdapter
    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private val settingsList: MutableList<CurrentSettings> = mutableListOf()

    companion object {
        fun newInstance(): CurrentSettingFragment {
            val args = Bundle()
            val fragment = CurrentSettingFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_current_setting

    override fun initView() {
        // The current tab is selected first, so the first onResume loads the current settings.
        mDataBinding.tvCurrent.isSelected = true
        adapter = CurrentSettingsAdapter(settingsList)
        mDataBinding.rvSettings.layoutManager = GridLayoutManager(requireContext(), 3)
        mDataBinding.rvSettings.adapter = adapter
        adapter.setEmptyView(R.layout.common_empty_view_layout)

        onViewClick()
    }

    private fun onViewClick() {

        mDataBinding.tvCurrent.setOnClickListener {
            // Clicking the tab that is already selected does not load again.
            if (it.isSelected) return@setOnClickListener
            mViewModel.loadCurrentSettings()
            it.isSelected = true
            mDataBinding.tvHistory.isSelected = false
        }

        mDataBinding.tvHistory.setOnClickListener {
            if (it.isSelected) return@setOnClickListener
            mViewModel.loadHistorySettings()
            it.isSelected = true
            mDataBinding.tvCurrent.isSelected = false
        }
        // The item at the clicked position is passed as the "currentSettings" extra.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as CurrentSettings
            val intent = Intent(requireContext(), RemoveSettingsActivity::class.java)
            intent.putExtra("currentSettings", data)
            startActivity(intent)
        }

    }


    override fun appFromBackground() {

    }

    override fun onResume() {
        super.onResume()
        //刷新用户设置

        if (mDataBinding.tvCurrent.isSelected) {
            // The selected tab decides which list is loaded each time the fragment resumes.
            mViewModel.loadCurrentSettings()
        } else {
            mViewModel.loadHistorySettings()
        }


    }


    override fun lazyLoadData() {
    }


    override fun initDataObserver() {
        mViewModel.currentSettingsData.observe(this) {
            // The list is cleared and refilled in place, then the whole adapter is refreshed.
            settingsList.clear()
            settingsList.addAll(it)
            adapter.notifyDataSetChanged()

        }
        mViewModel.historySettingsData.observe(this) {
            settingsList.clear()
            settingsList.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }


}
