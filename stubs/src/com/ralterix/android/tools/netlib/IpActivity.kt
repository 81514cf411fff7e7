// Stand-in for the tools library's network check screen (this phone's network or an IP): for
// now a plain page with its title.
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class IpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val check = intent.getStringExtra("check")
        setContentView(TextView(this).apply { text = if (check == CheckEnum.IP.name) "IP查询" else "网络检测" })
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, check: CheckEnum, layoutId: Int, isDarkFont: Boolean) {
            context.startActivity(Intent(context, IpActivity::class.java).putExtra("check", check.name)
                .putExtra("layoutId", layoutId).putExtra("isDarkFont", isDarkFont))
        }
    }
}
