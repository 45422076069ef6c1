/*
 * Base binding for the notifications screen. It holds an empty-state text, a swipe-to-refresh
 * container and the list, and keeps the view model that a subclass's setViewModel stores.
 * notificationsList and notificationList are both assigned the same RecyclerView argument, so
 * either name reaches the same view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notifications.NotificationsViewModel;

public abstract class NotificationsBinding extends ViewDataBinding {
    public final RecyclerView notificationsList;
    public final RecyclerView notificationList;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyText;
    /**
     * Written only by the subclass's setViewModel; getViewModel returns it.
     */
    protected NotificationsViewModel mViewModel;

    protected NotificationsBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView emptyText, RecyclerView notificationsList, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.notificationsList = notificationsList;
        this.notificationList = notificationsList;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(NotificationsViewModel viewModel);

    public NotificationsViewModel getViewModel() {
        return mViewModel;
    }
}
