/*
 * Data binding for an event row: it looks up the title, time and venue TextViews once, then writes
 * an EventItem's fields into them whenever the event is set. setEvent marks a dirty bit and asks
 * for a rebind, and executeBindings takes and clears the bits under the lock before it fills the
 * views. The view model is only stored, and setVariable sets no layout variable.
 */
package app.events.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.events.ui.EventsViewModel;
import eventmodels.EventItem;

/** Binding of events_list_item: an event's title, time and venue. */
public class EventsListItemBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the array has 4 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_title, 1);
        sViewsWithIds.put(R.id.event_time, 2);
        sViewsWithIds.put(R.id.event_venue, 3);
    }

    @NonNull
    public final TextView eventTitle;
    @NonNull
    public final TextView eventTime;
    @NonNull
    public final TextView eventVenue;

    @Nullable
    private EventItem event;
    @Nullable
    public EventsViewModel viewModel;
    /**
     * Starts with every bit set, so a binding is pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public EventsListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EventsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.eventTitle = (TextView) bindings[1];
        this.eventTime = (TextView) bindings[2];
        this.eventVenue = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static EventsListItemBinding bind(@NonNull View view) {
        return (EventsListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.events_list_item);
    }

    public void setEvent(@Nullable EventItem event) {
        this.event = event;
        synchronized (this) {
            // If this runs after executeBindings has taken the flags, the bit stays set, so the
            // next pass picks up the new event.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public EventItem getEvent() {
        return event;
    }

    public void setViewModel(@Nullable EventsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public EventsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock before the views are written, so a change made
            // meanwhile marks a new pass and is not lost.
            mDirtyFlags = 0;
        }
        EventItem item = event;
        // With no event, the views keep their earlier text.
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            eventTitle.setText(item.getTitle());
            // An all-day event shows only its start date; otherwise, for example, a start date of
            // "May 1" and a parsed time of "2:30 PM" give "May 1 2:30 PM".
            eventTime.setText(item.getAllDay() ? item.getStartDate() : item.getStartDate() + " " + item.getParsedTime());
            eventVenue.setText(item.getVenue());
        }
    }
}
