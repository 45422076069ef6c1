package app.factories2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.handlers.DateFormatter

class SpacingItemDecoration(
    private val spanCount: Int = 2, // Number of columns in the grid
    private val spacing: Int = DateFormatter.dpToPx(16), // Spacing in pixels
    private val includeEdge: Boolean = false // Whether to include spacing at the edges
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view) // Item position
        // This assumes each item takes exactly one span.
        val column = position % spanCount // Item column

        if (includeEdge) {
            // Add spacing at the edges
            outRect.left = spacing - column * spacing / spanCount // Left edge
            outRect.right = (column + 1) * spacing / spanCount // Right edge

            if (position < spanCount) { // Top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // Bottom edge
        } else {
            // No spacing at the edges
            outRect.left = column * spacing / spanCount // Left edge
            outRect.right = spacing - (column + 1) * spacing / spanCount // Right edge

            // The first row gets no top offset, so it sits flush with the list.
            if (position >= spanCount) { // Top edge
                outRect.top = spacing
            }
        }
    }
}
