package app.attachments2

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.j_2
import androidx.recyclerview.widget.RecyclerView
import app.util.Dimensions

class SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom =
            SPACING
        outRect.top =
            SPACING

        val position = j_2.z(parent.J(view))
        if (position == 0) {
            outRect.top = 0
        } else parent.adapter?.let {
            if (parent.J(view) == it.itemCount - 1) {
                outRect.bottom = 0
            }
        }
    }

    companion object {
        val SPACING = Dimensions.toPx(6)
    }
}
