/*
 * Shows the red packet rule screen from activity_red_packet_rule and finishes when the back view
 * is tapped; it observes no data.
 */
package com.jallenia.sign_utils.activity

import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.sign_utils.R
import com.jallenia.callshow.databinding.ActivityRedPacketRuleBinding

class RedPacketRuleActivity: BaseActivity<BaseViewModel<*>, ActivityRedPacketRuleBinding>() {

    override fun getLayoutId() = R.layout.activity_red_packet_rule

    override fun initView() {
        mDataBinding.back.setOnClickListener { onCloseClick(it) }
    }

    override fun initDataObserver() {

    }

    /**
     * The clicked view is ignored; finishing the activity is the only effect.
     */
    private fun onCloseClick(view: View){
        finish()
    }

}
