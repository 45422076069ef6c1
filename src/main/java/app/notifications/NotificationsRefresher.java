/*
 * Forwards a swipe-to-refresh gesture to the view model of the held target, which must be a
 * NotificationsFragment or onRefresh throws a ClassCastException.
 */
package app.notifications;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.notifications.ui.NotificationsFragment;

public final class NotificationsRefresher implements SwipeRefreshLayout.OnRefreshListener {

    public final Object target;

    public NotificationsRefresher(Object obj) {
        this.target = obj;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ((NotificationsFragment) this.target).getViewModel().refresh();
    }
}
