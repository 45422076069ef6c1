package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fn.Action;

import gn.Intrinsics;

public final class RefreshAction implements SwipeRefreshLayout.OnRefreshListener {

    public final SwipeRefreshLayout view;
    public final Action function;

    public RefreshAction(SwipeRefreshLayout view, Action function) {
        this.view = view;
        this.function = function;
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout view = this.view;
        Action function = this.function;
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(function, "$function");
        view.setRefreshing(false);
        function.invoke();
    }
}
