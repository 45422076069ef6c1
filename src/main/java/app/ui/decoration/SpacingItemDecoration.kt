/*
 * Gives every list item a top gap of spacing pixels, and gives the last item a bottom gap. That
 * gap is the tallest parent height seen so far minus another child's height. maxParentHeight only
 * grows across calls, and bottomInset keeps its old value until a new one is taken.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    private var maxParentHeight = 0
    private var bottomInset = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.height > maxParentHeight) {
            maxParentHeight = parent.height
        }

        outRect.top = spacing
        val isLastItem =
            parent.getChildAdapterPosition(view) == parent.adapter?.itemCount?.minus(1)

        // Bottom offset of the last item, derived from the tallest parent height seen and the preceding child's height
        if (isLastItem && parent.childCount > 1) {
            // Index childCount - 2 is the second-to-last attached child; its height is measured
            // including decorations and margins.
            val lastChild = parent.getChildAt(parent.childCount - 1 - 1)
            val layoutManager = parent.layoutManager!!
            val params =
                lastChild.layoutParams as RecyclerView.LayoutParams
            val top: Int =
                layoutManager.getDecoratedTop(lastChild) -
                        params.topMargin
            val bottom: Int =
                layoutManager.getDecoratedBottom(lastChild) +
                        params.bottomMargin
            val height = bottom - top

            // Example: a parent of 1000, a child of 300 and spacing of 16 give a bottom gap of
            // 1000 - 300 - 16 = 684. If the child is not shorter than the parent, the previous
            // inset is used, starting from 0.
            if (maxParentHeight > height) {
                bottomInset = height
            }

            outRect.bottom = maxParentHeight - bottomInset - spacing
        }
    }
}
