// Stand-in for the tools library's countdown-days card: for now a plain view with its title.
package com.ralterix.android.tools.date

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class CountdownFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = "倒数日" }

    companion object {
        /** layoutId: the card layout the caller picks. */
        @JvmStatic
        fun newInstance(layoutId: Int) = CountdownFragment().apply {
            arguments = Bundle().apply { putInt("layoutId", layoutId) }
        }
    }
}
