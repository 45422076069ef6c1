/*
 * Swipe-to-refresh listener that stops the refresh indicator at once and then runs the supplied
 * function.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshAction implements SwipeRefreshLayout.OnRefreshListener {

    public final SwipeRefreshLayout view;
    public final Function0 function;

    public RefreshAction(SwipeRefreshLayout view, Function0 function) {
        this.view = view;
        this.function = function;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout view = this.view;
        Function0 function = this.function;
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(function, "$function");
        // The spinner is turned off before the work starts, so it does not wait for the function
        // to finish or for any load it triggers.
        view.setRefreshing(false);
        function.invoke();
    }
}
