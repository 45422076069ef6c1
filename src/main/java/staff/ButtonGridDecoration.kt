/*
 * Sets item offsets for a button grid, 16dp between columns when layoutType is 3 and 8dp
 * otherwise. Adapters holding one or three items leave the first item without offsets and give the
 * others 8dp top spacing.
 */
package staff

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.handlers.dpToPx as dp

class ButtonGridDecoration constructor(
    private val layoutType: Int = 3,
    private val spanCount: Int = 2
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        val column = position % spanCount
        val defaultSpacing = if (layoutType == 3) {
            dp(16)
        } else {
            dp(8)
        }
        // adapters holding one or three items get their own spacing
        if ((parent.adapter?.itemCount == 1 ) || (parent.adapter?.itemCount == 3 )) {
            if (position != 0) {
                // With three items and 16dp spacing, position 1 is in column 1, so it gets left 0
                // and right 16 - 8 = 8dp; position 2 is in column 0 and gets no side offset.
                outRect.left = if (position != 2) 0 else column * defaultSpacing / spanCount
                outRect.right = if (position != 2) defaultSpacing - column * defaultSpacing / spanCount else 0
                outRect.top = dp(8)
            }
        } else {
            // With two columns and 16dp spacing, column 0 gets left 0 and right 8dp, and column 1
            // gets left 8dp and right 0, so each gap totals 16dp.
            outRect.left = column * defaultSpacing / spanCount
            outRect.right = defaultSpacing - (column + 1) * defaultSpacing / spanCount
        }
    }

}
