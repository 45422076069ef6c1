package com.branelor.media.staff.ui.details

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

/**
 * This four-argument constructor matches the signature RecyclerView uses to build a layout manager
 * named in XML.
 */
class ButtonsLayoutManager(
    context: Context, attrs: AttributeSet?,

    defStyleAttr: Int,
    defStyleRes: Int
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    init {
        // With an odd number of buttons the first one takes two spans.
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 5 items, position 0 takes 2 spans and positions 1 to 4 take 1. With 4
                // items, every position takes 1.
                return if (itemCount % 2 == 0 || position != 0) 1 else 2
            }
        }
    }
}
