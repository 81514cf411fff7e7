// Stand-in for the tools library's translate screen (not served): a word typed (English or Chinese) looked up
// in the backend replacement's small dictionary (GET <host>tools/translate?word=...).
package com.ralterix.android.tools.conversion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.util.KoinPropertyUtilsKt
import com.ralterix.android.tools.common.getToolsJson
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.launch
import java.net.URLEncoder

class TranslateLibActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(intent.getIntExtra("layoutId", 0).takeIf { it != 0 } ?: R.layout.layout_lib_page)
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarDarkFont(intent.getBooleanExtra("isDarkFont", false)).init()
        findViewById<TextView>(R.id.tv_title).text = "翻译"
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        layoutInflater.inflate(R.layout.lib_translate_content, findViewById<FrameLayout>(R.id.fl_container), true)
        val word = findViewById<EditText>(R.id.et_translate_word)
        val result = findViewById<TextView>(R.id.tv_translate_result)
        findViewById<TextView>(R.id.tv_translate_go).setOnClickListener {
            val w = word.text.toString().trim()
            if (w.isEmpty()) {
                result.text = "请输入要翻译的单词"
                return@setOnClickListener
            }
            lifecycleScope.launch {
                val json = getToolsJson(KoinPropertyUtilsKt.getHost() + "tools/translate?word=" + URLEncoder.encode(w, "UTF-8"))
                result.text = when {
                    json == null -> "翻译失败，请检查网络"
                    json.optString("result").isEmpty() -> "未找到“$w”的翻译"
                    else -> json.getString("result")
                }
            }
        }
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
