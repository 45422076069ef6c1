package app.notifications;

import futures.AppDependencies;

import futures.FutureCanceller;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.notifications.ui.NotificationsFragment;

import java.util.concurrent.ScheduledFuture;

public final class NotificationsRefresher implements SwipeRefreshLayout.OnRefreshListener, FutureCanceller {

    public final Object target;

    public NotificationsRefresher(Object obj) {
        this.target = obj;
    }

    @Override // futures.FutureCanceller
    public final void cancelFuture(AppDependencies appDependencies) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ((NotificationsFragment) this.target).getViewModel().refresh();
    }
}
