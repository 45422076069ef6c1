/*
 * Binding for the events screen. It finds the app bar, toolbar, event list and calendar views by
 * id and stores the view model. Unlike the other bindings here, it keeps no dirty flags.
 * invalidateAll and executeBindings do nothing, hasPendingBindings always returns false, and
 * setViewModel only stores the value, so no view is ever updated from the view model by this
 * class.
 */
package eventsbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.calendar.ui.CalendarView;
import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.events.ui.EventsViewModel;

/** Binding of events_fragment: the events toolbar with its calendar and filter items, the month calendar and the list of events. */
public class EventsFragmentBinding extends ViewDataBinding {
    /**
     * Maps view ids to their slots in the bindings array. Slot 0 is the root view, so mapBindings
     * is asked for five slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rv_events_list, 3);
        sViewsWithIds.put(R.id.calendar_container, 4);
    }

    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final RecyclerView rvEventsList;
    @NonNull
    public final CalendarView calendarContainer;

    @Nullable
    public EventsViewModel viewModel;

    public EventsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Each view is cast from its slot, so a layout whose views have other types fails here with
     * ClassCastException.
     */
    private EventsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.appbar = (AppBarLayout) bindings[1];
        this.toolbar = (MaterialToolbar) bindings[2];
        this.rvEventsList = (RecyclerView) bindings[3];
        this.calendarContainer = (CalendarView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // No invalidateAll follows, since this binding has nothing to bind.
        setRootTag(root);
    }

    /**
     * Stores the value without asking for a rebind.
     */
    public void setViewModel(@Nullable EventsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public EventsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the view model can only be set through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
