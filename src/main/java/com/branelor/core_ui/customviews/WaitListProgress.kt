/*
 * Placeholder list for loading states. It inflates a layout holding a shimmer container and a
 * RecyclerView, and fills the list with a fixed number of rows of a chosen layout through
 * ProgressListAdapter. The shimmer animation follows the view's visibility.
 */
package com.branelor.core_ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import adapters.ProgressListAdapter
import com.branelor.southeastky.R
import com.facebook.shimmer.ShimmerFrameLayout

class WaitListProgress(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private var shimmerContainer: ShimmerFrameLayout? = null

    private var itemCount: Int = 5

    init {
        inflate(context, R.layout.progres_indicator_list, this)
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.WaitListProgress)
        try {
            shimmerContainer = findViewById(R.id.shimmer_view_container)
            // Styleable index 1 is the row count and index 0 the row layout; the defaults are 5
            // rows and a platform two-line item.
            itemCount = attributes.getInt(1, 5)
            val layoutToInflate =
                attributes.getResourceId(0, android.R.layout.simple_expandable_list_item_2)
            findViewById<RecyclerView?>(R.id.progress_element_list)?.run {
                adapter = ProgressListAdapter(layoutToInflate, itemCount)
                // Frozen so the placeholder rows cannot scroll or be relaid out while shown.
                suppressLayout(true)
            }
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Reuses the count read from the attributes, so only the row layout changes.
     */
    fun setAdapterView(@LayoutRes layoutRes: Int) {
        findViewById<RecyclerView?>(R.id.progress_element_list)?.run {
            adapter = ProgressListAdapter(layoutRes, itemCount)
            suppressLayout(true)
        }
    }

    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            // Start the shimmer animation only if it is attached and not already running
            shimmerContainer?.run {
                run {
                    // A VISIBLE call made before the view is attached leaves the shimmer stopped
                    // until a later VISIBLE call.
                    if (isShimmerStarted.not() && isAttachedToWindow) {
                        startShimmer()
                    }
                }
            }
        } else {
            shimmerContainer?.stopShimmer()
        }
        super.setVisibility(visibility)
    }
}
