package app.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.app.main.fragment.behaviors.ScrollingViewCustomBehavior;

import l0.f0_2;

public class ScrollingViewScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollingViewCustomBehavior behavior;
    public final View view;

    public ScrollingViewScrollListener(ScrollingViewCustomBehavior behavior, View layoutDependency) {
        this.behavior = behavior;
        this.view = layoutDependency;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && f0_2.i_2.i(view) != behavior.offsetThreshold) {
            f0_2.i_2.s(view, behavior.offsetThreshold);
        } else if (dy < 0) {
            // Reset only once the list is back at its very top
            if (recyclerView.computeVerticalScrollOffset() == 0 && f0_2.i_2.i(view) != 0.0f) {
                f0_2.i_2.s(view, 0.0f);
            }
        }
    }
}
