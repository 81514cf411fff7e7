/*
 * Shows a permission guide tip passed in by the caller, with part of it in the primary color and a
 * button that acts like the back key.
 */
package com.jallenia.callshow.ui.func.ui

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.csxx.coolcallshow.R
import com.jallenia.callshow.databinding.ActivityPermissionGuideBinding

class PermissionGuideActivity : AdBaseActivity<BaseViewModel<*>, ActivityPermissionGuideBinding>() {
    private lateinit var tip: String

    override fun getLayoutId(): Int = R.layout.activity_permission_guide

    override fun initVar() {
        tip = intent.getStringExtra("tip") ?: ""
    }

    override fun initView() {
        val span = SpannableString(tip)
        // Colors from index 2 up to five characters before the end. A ten-character tip colors
        // indices 2 to 4, while a tip under seven characters gives an end before the start, which
        // setSpan rejects.
        span.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimary)), 2, span.length - 5, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
        mDataBinding.tvTip.text = span

        mDataBinding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initDataObserver() {

    }
}
