// Stand-in for the tools library's unit-conversion screen (length or temperature): for now a
// plain page with its title.
package com.ralterix.android.tools.conversion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class UnitConvertActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val kind = intent.getStringExtra("kind")
        setContentView(TextView(this).apply { text = if (kind == "temperature") "温度换算" else "长度换算" })
    }

    companion object {
        @JvmStatic
        fun startLength(context: Context, layoutId: Int = 0, isDarkFont: Boolean = false) =
            start(context, "length", layoutId, isDarkFont)

        @JvmStatic
        fun startTemperature(context: Context, layoutId: Int = 0, isDarkFont: Boolean = false) =
            start(context, "temperature", layoutId, isDarkFont)

        private fun start(context: Context, kind: String, layoutId: Int, isDarkFont: Boolean) {
            context.startActivity(Intent(context, UnitConvertActivity::class.java).putExtra("kind", kind)
                .putExtra("layoutId", layoutId).putExtra("isDarkFont", isDarkFont))
        }
    }
}
