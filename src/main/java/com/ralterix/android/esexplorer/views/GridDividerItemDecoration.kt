/*
 * Draws lines of one colour, px pixels wide, between the cells of a RecyclerView grid.
 * getItemOffsets reserves the gaps around each child, and onDraw, which runs before the children
 * are drawn, paints the bands into those gaps.
 */
package com.ralterix.android.esexplorer.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lines of [px] pixels in [color] between the cells of a grid. */
class GridDividerItemDecoration(private val px: Int, color: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // With 3 spans, position 2 gets no gap, since it is in the first row and (2+1) % 3 == 0.
        // Position 4 gets both a top and a right gap. Each item is taken to fill one span.
        outRect.set(0, if (position >= spanCount) px else 0, if ((position + 1) % spanCount != 0) px else 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + px).toFloat(), child.bottom.toFloat(), paint)
            c.drawRect(child.left.toFloat(), (child.top - px).toFloat(), (child.right + px).toFloat(), child.top.toFloat(), paint)
        }
    }
}
