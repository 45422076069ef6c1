/*
 * Binds an event row in the home feed. Five labels show a formatted start-date string, the end
 * date, the venue, the title and the description of an EventItem, and a root tap opens the event's
 * custom section. setPrimaryModel sets dirty bit 1, setSecondaryModel sets bit 2 and invalidateAll
 * sets bit 4. executeBindings refreshes texts and visibility when bit 1 or 4 is set, and attaches
 * the listener on bit 4. The view model is used only when a tap arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.adapters.TextBindingAdapter;
import app.delegates.ClickForwarder;
import eventmodels.EventItem;
import app.factories.usecase.OrganizationRepository;
import app.home.feed.HomeViewModel;

public class HomeFeedItemBinding extends DetailBinding implements ClickForwarder.ClickHandler {
    /**
     * Extra id-to-index map for mapBindings. It puts the R.id.view child, which has no bound
     * expressions, at index 6 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback5;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view, 6);
    }

    public HomeFeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private HomeFeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The array indices reach the base constructor's TextView slots in the order 2, 1, 3, 5,
        // 4. Reordering them changes which view each base field receives, even though it still
        // compiles.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[6]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        this.labelThird.setTag(null);
        this.labelFourth.setTag(null);
        this.labelFifth.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback5 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        EventItem eventItem = this.mPrimaryModel;
        HomeViewModel homeViewModel = this.mSecondaryModel;
        // Taps before both models are set do nothing. Otherwise selectTab gets the event's custom
        // section id and the event id.
        if (homeViewModel != null && eventItem != null) {
            homeViewModel.organizationRepository.selectTab(eventItem.getCustomSectionId(), eventItem.getId(), null);
        }
    }

    @Override
    public void setPrimaryModel(EventItem eventItem) {
        this.mPrimaryModel = eventItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setSecondaryModel(HomeViewModel homeViewModel) {
        this.mSecondaryModel = homeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventItem eventItem = this.mPrimaryModel;
        // flags keeps bits 1 and 4: a new event or a full invalidation.
        long flags = dirtyFlags & 5;
        String dateText = null;
        int titleVisibility = 0;
        String title;
        String description;
        String lastDate;
        String location;
        int dateVisibility;
        int locationVisibility;
        if (flags != 0) {
            boolean isAllDay;
            String date;
            // A null event gives null texts and isAllDay false, so every label is cleared and the
            // toggled ones are shown.
            if (eventItem != null) {
                title = eventItem.getTitle();
                description = eventItem.getDescription();
                isAllDay = eventItem.getAllDay();
                date = eventItem.getFormattedStart();
                location = eventItem.getVenue();
                lastDate = eventItem.getFormattedEnd();
            } else {
                lastDate = null;
                description = null;
                date = null;
                location = null;
                title = null;
                isAllDay = false;
            }
            if (flags != 0) {
                dirtyFlags |= isAllDay ? 256 : 128;
            }
            // A null title counts as non-empty and keeps the title label visible; only an empty
            // string hides it.
            boolean isEmpty = title != null ? title.isEmpty() : false;
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= isEmpty ? 16 : 8;
            }
            // 8 and 0 are View.GONE and View.VISIBLE. All-day events hide the second label, which
            // shows the end date.
            locationVisibility = isAllDay ? 8 : 0;
            // The date string is built even without an event, as the generated binding does
            dateText = this.labelFirst.getResources().getString(R.string.events_home_feed_date, new Object[]{date});
            // Compares the end string with the start string. For example, an event whose start and
            // end are both formatted the same gives equals true, so the first label is hidden. A
            // null end date keeps that label visible.
            boolean equals = lastDate != null ? lastDate.equals(date) : false;
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= equals ? 64 : 32;
            }
            titleVisibility = isEmpty ? 8 : 0;
            dateVisibility = equals ? 8 : 0;
        } else {
            lastDate = null;
            title = null;
            description = null;
            location = null;
            dateVisibility = 0;
            locationVisibility = 0;
        }
        // The listener is attached on invalidation passes, starting with the one the constructor
        // queues.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 5) != 0) {
            // Each description mirrors its label's text. The first label's description is the full
            // formatted date sentence, not the raw start string.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.labelFirst.setContentDescription(dateText);
                this.labelSecond.setContentDescription(lastDate);
                this.labelThird.setContentDescription(location);
                this.labelFourth.setContentDescription(title);
                this.labelFifth.setContentDescription(description);
            }
            // Only the first, second and fourth labels have their visibility toggled. The third
            // and fifth keep whatever visibility they already have.
            TextBindingAdapter.setText(this.labelFirst, dateText);
            this.labelFirst.setVisibility(dateVisibility);
            TextBindingAdapter.setText(this.labelSecond, lastDate);
            this.labelSecond.setVisibility(locationVisibility);
            TextBindingAdapter.setText(this.labelThird, location);
            TextBindingAdapter.setText(this.labelFourth, title);
            this.labelFourth.setVisibility(titleVisibility);
            TextBindingAdapter.setText(this.labelFifth, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 goes to the event setter and id 45 to the view-model setter. Any other id returns
        // false.
        if (19 == variableId) {
            setPrimaryModel((eventmodels.EventItem) variable);
            return true;
        }
        if (45 == variableId) {
            setSecondaryModel((app.home.feed.HomeViewModel) variable);
            return true;
        }
        return false;
    }
}
