/*
 * Exercises the tools reached from the Mine tab under Robolectric, with a backend started before
 * each test and advertising on, so the third tab is Mine. The today-in-history card is checked
 * against events the test puts into the backend's history map under today's month-day. The
 * currency and translate screens are driven by typing and tapping, and their results are read
 * back, including after the backend is stopped. Each ranking row must open a web page loaded with
 * the expected URL.
 */
package com.csxx.coolcallshow

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.jallenia.callshow.ui.other.ui.WebViewActivity
import com.ralterix.android.tools.conversion.TranslateLibActivity
import com.ralterix.android.tools.currency.CurrencyLibActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The tools on the Mine tab: today in history, currency, translate, the two rankings. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private var backend: BackendServer? = null
    /**
     * Today's month and day in MM-dd form, used as the key of the backend's history map; it is
     * computed when the test instance is created.
     */
    private val today = SimpleDateFormat("MM-dd", Locale.CHINA).format(Date())

    @Before
    fun setUp() {
        AppDriver.device()
        backend = AppDriver.startBackend(advertising = 1)
    }

    @After
    fun tearDown() {
        AppDriver.close(backend)
    }

    /**
     * Opens the third tab from the app's start and returns the fragment's root view.
     */
    private fun mine(): View = AppDriver.openTab(AppDriver.mainScreen(), 2).requireView()

    /**
     * Gives null when v has no view with that id, which the waits use to tell that the card is not
     * shown yet.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id)?.text?.toString()

    /** The texts of the today card: date, then year and event of its two rows. */
    private fun card(v: View) = listOf(R.id.must_history_today_date_tv, R.id.must_history_today_data1_year_tv,
        R.id.must_history_today_data1_tv, R.id.must_history_today_data2_year_tv, R.id.must_history_today_data2_tv).map { text(v, it) }

    private fun ev(year: String, title: String) = mapOf("year" to year, "title" to title)

    @Test
    fun mineTabShowsTodaysEvents() {
        // Three events are stored but the card has two rows, so only the first two are expected.
        backend!!.history[today] = listOf(ev("1969", "登月"), ev("1977", "旅行者1号发射"), ev("2000", "第三件"))
        val mine = mine()
        // The card writes the date as month 月 day 日: the dash becomes 月, and 日 is appended.
        val date = today.replace("-", "月") + "日"
        AppDriver.waitFor("today's card") { text(mine, R.id.must_history_today_data1_tv) != null }
        assertEquals(listOf(date, "1969年", "登月", "1977年", "旅行者1号发射"), card(mine))
    }

    @Test
    fun aDayWithoutEventsSaysSo() {
        backend!!.history.remove(today)
        val mine = mine()
        AppDriver.waitFor("today's card") { text(mine, R.id.must_history_today_data1_tv) != null }
        // drop(1) skips the date; with no events, the first event slot carries the notice and the
        // rest are empty.
        assertEquals(listOf("", "今天暂无历史事件", "", ""), card(mine).drop(1))
    }

    /**
     * Opens the list for the given side, waits for the row whose label matches, taps it, and
     * checks that the side now shows that label.
     */
    private fun pick(a: Activity, side: Int, label: String) {
        a.findViewById<View>(side).performClick()
        val list = a.findViewById<RecyclerView>(R.id.rv_currency)
        var row: View? = null
        AppDriver.waitFor(label) {
            row = list.children.firstOrNull { text(it, R.id.item_currency_tv) == label }
            row != null
        }
        row!!.performClick()
        assertEquals(label, text(a.window.decorView, side))
    }

    @Test
    fun currencyConvertsTheAmountTyped() {
        mine().findViewById<View>(R.id.currency_item).performClick()
        val a = AppDriver.follow(CurrencyLibActivity::class.java).get()
        val result = { text(a.window.decorView, R.id.tv_currency_result) }
        // The result stays empty until the rates have arrived.
        AppDriver.waitFor("rates") { result() != "" }
        assertEquals("人民币 CNY", text(a.window.decorView, R.id.tv_currency_from))
        assertEquals("美元 USD", text(a.window.decorView, R.id.tv_currency_to))
        a.findViewById<EditText>(R.id.et_currency_amount).setText("100")
        // Precision differs by pair here: 100 CNY gives two decimals in USD, none in JPY, and 100
        // USD gives four decimals in JPY.
        assertEquals("13.69", result())
        pick(a, R.id.tv_currency_to, "日元 JPY")
        assertEquals("2152", result())
        pick(a, R.id.tv_currency_from, "美元 USD")
        assertEquals("15719.5033", result())
    }

    @Test
    fun currencyAmountRulesAndNoRates() {
        val a = AppDriver.launch(CurrencyLibActivity::class.java).get()
        val amount = a.findViewById<EditText>(R.id.et_currency_amount)
        val result = { text(a.window.decorView, R.id.tv_currency_result) }
        AppDriver.waitFor("rates") { result() != "" }
        assertEquals("0.1369", result()) // empty amount = 1
        amount.setText(".")
        // A lone dot is not a number, so the result is blank.
        assertEquals("", result())
        amount.setText("")
        assertEquals("0.1369", result())
        // With the backend stopped, the next screen's rate request fails.
        backend!!.stop()
        val b = AppDriver.launch(CurrencyLibActivity::class.java).get()
        AppDriver.waitFor("failure") { text(b.window.decorView, R.id.tv_currency_tip) == "汇率获取失败，请稍后再试" }
        b.findViewById<EditText>(R.id.et_currency_amount).setText("100")
        // Without rates, a typed amount produces no result.
        assertEquals("", text(b.window.decorView, R.id.tv_currency_result))
    }

    private fun translate(a: Activity, word: String): String? {
        val result = a.findViewById<TextView>(R.id.tv_translate_result)
        // The result is cleared first so the wait detects the new translation rather than the
        // previous one.
        result.text = ""
        a.findViewById<EditText>(R.id.et_translate_word).setText(word)
        a.findViewById<View>(R.id.tv_translate_go).performClick()
        AppDriver.waitFor("translation of $word") { result.text.isNotEmpty() }
        return result.text.toString()
    }

    @Test
    fun translateTranslatesAWordTyped() {
        mine().findViewById<View>(R.id.translate_item).performClick()
        assertEquals("苹果", translate(AppDriver.follow(TranslateLibActivity::class.java).get(), "apple"))
    }

    @Test
    fun translateRules() {
        val a = AppDriver.launch(TranslateLibActivity::class.java).get()
        // Surrounding spaces and capital letters do not change the result, and the lookup works in
        // both directions.
        assertEquals("苹果", translate(a, "  Apple "))
        assertEquals("apple", translate(a, "苹果"))
        assertEquals("未找到“xyz”的翻译", translate(a, "xyz"))
        // Input made only of spaces counts as empty and gets the prompt instead of a lookup.
        assertEquals("请输入要翻译的单词", translate(a, " "))
        backend!!.stop()
        assertEquals("翻译失败，请检查网络", translate(a, "apple"))
    }

    @Test
    fun rankingRowsOpenTheirPages() {
        val mine = mine()
        // Each row must pass its ranking url as the url extra, and the WebView inside ll_adpage
        // must have loaded that same url.
        for ((row, source) in listOf(R.id.air_rank_item to "air", R.id.temperature_rank_item to "temperature")) {
            mine.findViewById<View>(row).performClick()
            val web = AppDriver.follow(WebViewActivity::class.java).get()
            val url = "https://waptianqi.2345.com/h5/rank/index.html?source=$source"
            assertEquals(url, web.intent.getStringExtra("url"))
            val view = web.findViewById<LinearLayout>(R.id.ll_adpage).children.first { it is WebView } as WebView
            assertEquals(url, shadowOf(view).lastLoadedUrl)
        }
    }
}
