/*
 * Keeps a per-tab shown flag for insert ads on tab switches. The flags are stored in a
 * SparseBooleanArray, where a missing entry reads as true. Each time the process reaches RESUMED,
 * every flag is reset and only the selected tab is set to false, so setSelectedTab must be kept
 * current.
 */
package com.jallenia.callshow.ui.main

import android.util.SparseBooleanArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TabSwitchInsertAdViewModel : ViewModel() {

    private var selectedTab = 0
    private val shownFlags = SparseBooleanArray(4)

    init {
        viewModelScope.launch {
            ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // 应用回到前台时重置各 tab 的标记
                    clearShownFlags()
                }
            })
        }
    }

    fun setSelectedTab(tab: Int) {
        selectedTab = tab
    }

    /**
     * Example: after a reset with tab 2 selected, isShown(2) returns false and isShown(0) returns
     * true.
     */
    fun isShown(tab: Int): Boolean = shownFlags.get(tab, true)

    fun setShown(tab: Int, value: Boolean) {
        shownFlags.put(tab, value)
    }

    private fun clearShownFlags() {
        shownFlags.clear()
        // 当前选中的 tab 标记为 false，其余 tab 取默认值
        if (selectedTab >= 0) {
            shownFlags.put(selectedTab, false)
        }
    }
}
