/*
 * Fragment base that calls lazyLoadData on the first onResume after each view creation.
 * onDestroyView clears the flag, so a rebuilt view loads again.
 */
package com.jallenia.base.base

import androidx.databinding.ViewDataBinding

/**
 * 懒加载：首次可见（onResume）时调用一次 lazyLoadData
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    private var isLoaded = false

    protected abstract fun lazyLoadData()

    /** app 从后台回到前台 */
    abstract fun appFromBackground()

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }
}
