// Stand-in for the tools library's grid divider: an equal gap of `spacing` px between the cells
// of a grid (none on the outer edges).
package com.ralterix.android.tools.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridDividerItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        var spanCount = 1
        var column = 0
        var size = 1
        var firstRow = position == 0
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                spanCount = lm.spanCount
                column = lm.spanSizeLookup.getSpanIndex(position, spanCount)
                size = lm.spanSizeLookup.getSpanSize(position)
                firstRow = lm.spanSizeLookup.getSpanGroupIndex(position, spanCount) == 0
            }
            is StaggeredGridLayoutManager -> {
                spanCount = lm.spanCount
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                column = if (lp.isFullSpan) 0 else lp.spanIndex
                size = if (lp.isFullSpan) spanCount else 1
                firstRow = position < spanCount
            }
        }
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + size) * spacing / spanCount
        outRect.top = if (firstRow) 0 else spacing
    }
}
