/*
 * Base binding for one notification row, with a date text and a message text. It keeps the
 * Notification that a subclass's setNotification stores. inflate builds the row from
 * notifications_list_item through DataBindingUtil and returns it typed as this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import notification.Notification;

public abstract class NotificationsListItemBinding extends ViewDataBinding {
    public final TextView dateView;
    public final TextView messageView;
    /**
     * Written only by the subclass's setNotification; getNotification returns it.
     */
    protected Notification mNotification;

    protected NotificationsListItemBinding(Object bindingComponent, View root, int localFieldCount,
                                           TextView dateView, TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.dateView = dateView;
        this.messageView = messageView;
    }

    public abstract void setNotification(Notification notification);

    public Notification getNotification() {
        return mNotification;
    }

    /**
     * With attachToRoot false, the row is inflated against the parent's layout parameters but not
     * added, as a RecyclerView adapter needs.
     */
    public static NotificationsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.notifications_list_item, root, attachToRoot);
    }
}
