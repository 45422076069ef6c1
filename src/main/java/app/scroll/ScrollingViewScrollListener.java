/*
 * Lifts a dependent view to the behavior's offsetThreshold elevation when the RecyclerView scrolls
 * down, and drops it back to zero when an upward scroll reaches the top. The current elevation is
 * compared first so repeated scroll events skip redundant setElevation calls, and a zero dy
 * changes nothing.
 */
package app.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.app.main.fragment.behaviors.ScrollingViewCustomBehavior;

import androidx.core.view.ViewCompat;

public class ScrollingViewScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollingViewCustomBehavior behavior;
    public final View view;

    public ScrollingViewScrollListener(ScrollingViewCustomBehavior behavior, View layoutDependency) {
        this.behavior = behavior;
        this.view = layoutDependency;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && ViewCompat.getElevation(view) != behavior.offsetThreshold) {
            ViewCompat.setElevation(view, behavior.offsetThreshold);
        } else if (dy < 0) {
            // Reset only once the list is back at its very top
            if (recyclerView.computeVerticalScrollOffset() == 0 && ViewCompat.getElevation(view) != 0.0f) {
                ViewCompat.setElevation(view, 0.0f);
            }
        }
    }
}
