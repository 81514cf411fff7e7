// Stand-in for the tools library's translate screen: for now a plain page with its title.
package com.ralterix.android.tools.conversion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class TranslateLibActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "翻译" })
    }

    companion object {
        /** layoutId: the page layout the caller picks (0 = the default one). */
        @JvmStatic
        fun startActivity(context: Context, layoutId: Int = 0, isDarkFont: Boolean = false) {
            context.startActivity(Intent(context, TranslateLibActivity::class.java)
                .putExtra("layoutId", layoutId).putExtra("isDarkFont", isDarkFont))
        }
    }
}
