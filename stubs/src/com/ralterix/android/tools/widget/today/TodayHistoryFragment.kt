// Stand-in for the tools library's "this day in history" card (not served): today's events from the
// backend replacement (GET <host>tools/todayHistory?date=MM-dd), the first two in the card.
package com.ralterix.android.tools.widget.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import com.jallenia.base.util.KoinPropertyUtilsKt
import com.ralterix.android.tools.common.getToolsJson
import com.ralterix.android.tools.widget.databinding.FragmentTodayHistoryBinding
import com.ralterix.android.tools.widget.databinding.ItemHistoryTodayLayoutBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TodayHistoryFragment : Fragment() {
    /** Today as "MM-dd" and its events (year, title); null until loaded. */
    private var day: Pair<String, List<Pair<String, String>>>? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = if (day == null) 0 else 1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ItemHistoryTodayLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val b = ItemHistoryTodayLayoutBinding.bind(holder.itemView)
            val (date, events) = day ?: return
            b.mustHistoryTodayDateTv.text = date.replace("-", "月") + "日"
            val e1 = events.getOrNull(0)
            val e2 = events.getOrNull(1)
            b.mustHistoryTodayData1YearTv.text = e1?.let { it.first + "年" } ?: ""
            b.mustHistoryTodayData1Tv.text = e1?.second ?: "今天暂无历史事件"
            b.mustHistoryTodayData2YearTv.text = e2?.let { it.first + "年" } ?: ""
            b.mustHistoryTodayData2Tv.text = e2?.second ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTodayHistoryBinding.inflate(inflater, container, false)
        binding.mustRecycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.mustRecycleView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val date = SimpleDateFormat("MM-dd", Locale.CHINA).format(Date())
        viewLifecycleOwner.lifecycleScope.launch {
            val json = getToolsJson(KoinPropertyUtilsKt.getHost() + "tools/todayHistory?date=" + date) ?: return@launch
            val list = json.getJSONArray("events")
            day = date to (0 until list.length()).map { list.getJSONObject(it).run { getString("year") to getString("title") } }
            adapter.notifyDataSetChanged()
        }
    }
}
