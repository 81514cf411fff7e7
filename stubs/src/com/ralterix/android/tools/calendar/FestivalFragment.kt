// Stand-in for the tools library's festivals card: for now a plain view with its title.
package com.ralterix.android.tools.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class FestivalFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = "节日" }

    companion object {
        /** layoutId: the card layout; itemLayoutId: the layout of one festival row. */
        @JvmStatic
        fun newInstance(layoutId: Int, itemLayoutId: Int) = FestivalFragment().apply {
            arguments = Bundle().apply { putInt("layoutId", layoutId); putInt("itemLayoutId", itemLayoutId) }
        }
    }
}
