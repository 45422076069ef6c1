/*
 * Binds a calendar screen's title label and two buttons to a BaseCalendarViewModel. Setting the
 * view model or a change in its monthTitle LiveData sets a bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object's lock and pushes the
 * title and the click listeners onto the views. Clicks arrive in onItemClick under the callback
 * ids given to the two ClickForwarder listeners: 1 clears the titles and jumps to the year offset
 * page, and 2 reloads the view model.
 */
package app.calendar3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.calendar2.BaseCalendarViewModel;
import app.delegates.ClickForwarder;
import app.adapters.TextBindingAdapter;

@SuppressWarnings("unchecked")
public class CalendarBinding extends ViewPagerBinding implements ClickForwarder.ClickHandler {

    /**
     * Maps view ids to slots 4 through 11 of the bindings array, so mapBindings can place the
     * seven weekday labels and the pager by id.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means monthTitle changed, bit 2 means the view model was replaced, and bit 4 means a
     * full invalidation; every access is inside synchronized(this).
     */
    public long dirtyFlags;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener clearClickListener;


    public CalendarBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The bindings array has 12 slots; the private constructor casts each slot to the view
        // type it expects.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 12, null, sViewsWithIds));
    }

    private CalendarBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // A local field count of 1 gives a single observed LiveData slot, slot 0, which
        // executeBindings fills with monthTitle.
        super(bindingComponent, roots[0], 1
                , (MaterialButton) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (FloatingActionButton) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (ViewPager2) bindings[11]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.fab.setTag(null);
        this.eighthLabel.setTag(null);

        setRootTag(roots);
        submitClickListener = new ClickForwarder(this, 2);
        clearClickListener = new ClickForwarder(this, 1);
        // invalidateAll replaces the -1 set above with 4, so the first executeBindings attaches
        // both listeners and reads the title.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId is ignored and returns false.
        switch (localFieldId) {
            case 0 /* monthTitle */: {
                return onChangeMonthTitle((LiveData<String>)object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeMonthTitle(LiveData<String> MonthTitle, int fieldId) {
        // Only fieldId 0 marks bit 1; any other id leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        boolean viewModelNull2 = false;
        BaseCalendarViewModel viewModel;
        // Does nothing when no view model is set, so a click that comes before setViewModel is
        // dropped.
        switch(callbackId) {
            case 1: {
                viewModel = this.viewModel;

                viewModelNull2 = (viewModel) != null;
                if (viewModelNull2) {

                    viewModel.mutableYearTitle.setValue("");
                    viewModel.updateTitle("");

                    // postValue hands the page change to the main thread later, and a null offset
                    // leaves the selected page as it is.
                    Integer offset = viewModel.mutableYearOffset.getValue();
                    if (offset != null)
                        viewModel.mutableSelectedPage.postValue(offset);

                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;

                viewModelNull2 = (viewModel) != null;
                if (viewModelNull2) {

                    viewModel.reload();
                }
            }
            break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 45 is the view model; any other id is refused with false.
        if (45 == variableId) {
            setViewModel((BaseCalendarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel( BaseCalendarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        // Notifies property observers first, then schedules executeBindings to apply bit 2.
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change made during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String monthTitleValue = null;
        BaseCalendarViewModel viewModel = this.viewModel;
        LiveData<String> monthTitle = null;

        // Mask 7 covers all three bits. For example, with flags 2 from setViewModel, 2 & 7 is
        // nonzero, so the title is read again, while 2 & 4 is zero, so the listeners are not
        // reattached.
        if ((dirtyFlags & 7) != 0) {
            monthTitle = (viewModel != null) ? viewModel.monthTitle : null;

            // Moves observation slot 0 to the current view model's monthTitle, or to null when
            // there is none, so the LiveData of a replaced view model stops marking this binding
            // dirty.
            updateLiveDataRegistration(0, monthTitle);


            if (monthTitle != null) {
                monthTitleValue = monthTitle.getValue();
            }
        }
        // Only invalidateAll sets bit 4, so listeners are attached once per full invalidation and
        // not on every title change.
        if ((dirtyFlags & 4) != 0) {

            this.actionButton.setOnClickListener(clearClickListener);
            this.fab.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            // setContentDescription needs API level 4
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The content description and the text get the same value, which is null when
                // there is no view model, no LiveData or no value yet.
                this.eighthLabel.setContentDescription(monthTitleValue);
            }
            TextBindingAdapter.setText(this.eighthLabel, monthTitleValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Pending bits 1 and 2 are dropped, but bit 4 lies inside
            // mask 7, so the title is still re-read.
            dirtyFlags = 4;
        }
        requestRebind();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_calendar_view_label_mon, 4);
        sViewsWithIds.put(R.id.tv_calendar_view_label_tue, 5);
        sViewsWithIds.put(R.id.tv_calendar_view_label_wed, 6);
        sViewsWithIds.put(R.id.tv_calendar_view_label_thu, 7);
        sViewsWithIds.put(R.id.tv_calendar_view_label_fri, 8);
        sViewsWithIds.put(R.id.tv_calendar_view_label_sat, 9);
        sViewsWithIds.put(R.id.tv_calendar_view_label_sun, 10);
        sViewsWithIds.put(R.id.vp_calendar_view, 11);
    }
}
