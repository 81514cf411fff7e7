// Stand-in for the tools library's today's-fuel-price screen: for now a plain page with its title.
package com.ralterix.android.tools.widget.today

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class TodayGasPriceLibActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "今日油价" })
    }

    companion object {
        /** layoutId: the page layout the caller picks (0 = the default one). */
        @JvmStatic
        fun startActivity(context: Context, layoutId: Int = 0, isDarkFont: Boolean = false) {
            context.startActivity(Intent(context, TodayGasPriceLibActivity::class.java)
                .putExtra("layoutId", layoutId).putExtra("isDarkFont", isDarkFont))
        }
    }
}
