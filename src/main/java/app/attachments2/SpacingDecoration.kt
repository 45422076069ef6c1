/*
 * Puts SPACING above and below each item. The first item gets no top spacing, and the item at
 * adapter position itemCount - 1 gets no bottom spacing.
 */
package app.attachments2

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.j_2
import app.handlers.DateFormatter
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom =
            SPACING
        outRect.top =
            SPACING

        val position = j_2.z(parent.getChildAdapterPosition(view))
        if (position == 0) {
            outRect.top = 0
        } else parent.adapter?.let {
            if (parent.getChildAdapterPosition(view) == it.itemCount - 1) {
                outRect.bottom = 0
            }
        }
    }

    companion object {
        val SPACING = DateFormatter.dpToPx(6)
    }
}
