// Stand-in for the tools library's currency-exchange screen (not served): the rates the backend replacement
// serves at the 'exchangeRate' setting, the amount typed (empty = 1) converted from one currency to another.
package com.ralterix.android.tools.currency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.util.KoinPropertyUtilsKt
import com.jallenia.base.util.SizeUtil
import com.ralterix.android.tools.common.GridDividerItemDecoration
import com.ralterix.android.tools.common.getToolsJson
import com.ralterix.android.tools.network.model.MoneyModel
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

class CurrencyLibActivity : AppCompatActivity() {
    private val money = mutableListOf<MoneyModel>()
    private val rates = HashMap<String, BigDecimal>()
    private var from: MoneyModel? = null
    private var to: MoneyModel? = null
    /** True while the list picks the currency converted from, false while it picks the one converted to. */
    private var pickingFrom = false
    private lateinit var amount: EditText
    private lateinit var result: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(intent.getIntExtra("layoutId", 0).takeIf { it != 0 } ?: R.layout.layout_lib_page)
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarDarkFont(intent.getBooleanExtra("isDarkFont", false)).init()
        findViewById<TextView>(R.id.tv_title).text = "汇率换算"
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        layoutInflater.inflate(R.layout.lib_currency_content, findViewById<FrameLayout>(R.id.fl_container), true)
        amount = findViewById(R.id.et_currency_amount)
        result = findViewById(R.id.tv_currency_result)
        val fromView = findViewById<TextView>(R.id.tv_currency_from)
        val toView = findViewById<TextView>(R.id.tv_currency_to)
        val tip = findViewById<TextView>(R.id.tv_currency_tip)
        val list = findViewById<RecyclerView>(R.id.rv_currency)
        val adapter = CurrencyAdapter(money)
        list.layoutManager = GridLayoutManager(this, 2)
        list.addItemDecoration(GridDividerItemDecoration(SizeUtil.dp2px(8f)))
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (pickingFrom) from = money[position] else to = money[position]
            list.isVisible = false
            show(fromView, toView)
        }
        fromView.setOnClickListener { pickingFrom = true; list.isVisible = money.isNotEmpty() }
        toView.setOnClickListener { pickingFrom = false; list.isVisible = money.isNotEmpty() }
        amount.doAfterTextChanged { convert() }
        lifecycleScope.launch {
            val json = getToolsJson(KoinPropertyUtilsKt.getExchangeRate())
            if (json == null) {
                tip.text = "汇率获取失败，请稍后再试"
                return@launch
            }
            val all = json.getJSONArray("rates")
            for (i in 0 until all.length()) all.getJSONObject(i).run {
                money += MoneyModel(R.drawable.o, getString("name"), getString("code"))
                rates[getString("code")] = BigDecimal(getString("rate"))
            }
            from = money.firstOrNull { it.sName == json.getString("base") }
            to = money.firstOrNull { it !== from }
            tip.text = "参考汇率（" + json.getString("date") + "）"
            adapter.notifyDataSetChanged()
            show(fromView, toView)
        }
    }

    private fun show(fromView: TextView, toView: TextView) {
        fromView.text = from?.let { it.name + " " + it.sName }
        toView.text = to?.let { it.name + " " + it.sName }
        convert()
    }

    /** amount × rate(to) / rate(from), to 4 places; an empty amount counts as 1, one that is no number gives nothing. */
    private fun convert() {
        val text = amount.text.toString().trim()
        val a = if (text.isEmpty()) BigDecimal.ONE else text.toBigDecimalOrNull()
        val rf = from?.let { rates[it.sName] }
        val rt = to?.let { rates[it.sName] }
        result.text = if (a == null || rf == null || rt == null) ""
        else a.multiply(rt).divide(rf, 4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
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
