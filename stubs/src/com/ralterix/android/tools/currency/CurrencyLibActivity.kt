// Stand-in for the tools library's currency-exchange screen: for now a plain page with its title.
package com.ralterix.android.tools.currency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class CurrencyLibActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "汇率换算" })
    }

    companion object {
        /** layoutId: the page layout the caller picks (0 = the default one). */
        @JvmStatic
        fun startActivity(context: Context, layoutId: Int = 0, isDarkFont: Boolean = false) {
            context.startActivity(Intent(context, CurrencyLibActivity::class.java)
                .putExtra("layoutId", layoutId).putExtra("isDarkFont", isDarkFont))
        }
    }
}
