/*
 * Scroll listener that reports the adapter position of the view the SnapHelper would snap to.
 * Depending on behavior, it reports on every scroll callback or only when scrolling becomes idle.
 * Both paths run dispatchSnapChange, which compares against the last position it reported and
 * calls the listener only when the position has changed.
 */
package app.home.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapScrollListener(
    private val snapHelper: SnapHelper,
    private var behavior: Int,
    private var snapListener: SnapPositionListener?,
) : RecyclerView.OnScrollListener() {

    /**
     * Because this starts as NO_POSITION, the first real snap position is always reported.
     */
    private var snapPosition: Int = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With any behavior value other than the two constants, neither callback ever reports.
        if (behavior == NOTIFY_ON_SCROLL) {
            dispatchSnapChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchSnapChange(recyclerView)
        }
    }

    fun dispatchSnapChange(recyclerView: RecyclerView) {
        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
        val snapView: View? = layoutManager?.let {
            snapHelper.findSnapView(it)
        }
        // With no layout manager or no snap view, the position is NO_POSITION; if it differs from
        // the last value, NO_POSITION itself is reported.
        val pos = if (layoutManager != null && snapView != null) {
            layoutManager.getPosition(snapView)
        } else {
            RecyclerView.NO_POSITION
        }
        if (snapPosition != pos) {
            snapListener?.onSnapped(pos)
            // The position is stored even when the listener is null, so one attached later is not
            // told about the current position.
            snapPosition = pos
        }
    }

    interface SnapPositionListener {
        fun onSnapped(position: Int)
    }

    companion object {
        const val NOTIFY_ON_SCROLL = 1
        const val NOTIFY_ON_SCROLL_STATE_IDLE = 2
    }
}
