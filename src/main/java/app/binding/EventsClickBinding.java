/*
 * Binds one clickable layout so that a tap opens the active organization's events section.
 * setViewModel stores the view model and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears the dirty word under synchronized(this) and attaches the root
 * click listener when bit 2 is set. The view model is read only when a tap reaches onItemClick.
 * That method finds the first EVENTS section of the active organization and passes its id, or
 * null, through j_2.A to the repository's selectTab.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;

import app.delegates.ClickForwarder;
import app.factories.usecase.OrganizationRepository;
import app.home.feed.HomeViewModel;
import app.models.SchoolsModel;
import app.models.SectionModel;
import app.models.SectionType;

import java.util.Iterator;

public class EventsClickBinding extends SingleViewModelBinding implements ClickForwarder.ClickHandler {
    /**
     * Forwards root-layout taps to onItemClick with source id 1. The constructor creates it and
     * executeBindings attaches it.
     */
    public final View.OnClickListener mCallback6;
    /**
     * Bit 1 marks a newly set view model and bit 2 a full invalidation. The word is read and
     * written under synchronized(this) everywhere except in the constructor.
     */
    public long mDirtyFlags;

    public EventsClickBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private EventsClickBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The forwarder must exist before invalidateAll queues the first rebind, because that pass
        // attaches it to the root layout.
        this.mCallback6 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override // app.delegates.ClickForwarder.ClickHandler
    public final void onItemClick(int sourceId, View view) {
        Long sectionId;
        HomeViewModel homeViewModel = this.viewModel;
        // Without a view model the tap is ignored.
        if (homeViewModel != null) {
            OrganizationRepository organizationRepository = homeViewModel.organizationRepository;
            SchoolsModel schools = homeViewModel.getActiveOrganization().getValue();
            // A missing organization or a null section list gives a null id, and selectTab is
            // still called with it.
            if (schools != null && schools.getSections() != null) {
                Iterator<SectionModel> iterator = schools.getSections().iterator();
                // A linear search keeps the first EVENTS section. For example, sections
                // [LIVE_FEED, EVENTS id 7, EVENTS id 9] give 7, and a list with no EVENTS section
                // gives null.
                while (true) {
                    if (iterator.hasNext()) {
                        SectionModel section = iterator.next();
                        if (section.getType() == SectionType.EVENTS) {
                            sectionId = section.getId();
                            break;
                        }
                    } else {
                        sectionId = null;
                        break;
                    }
                }
            } else {
                sectionId = null;
            }
            organizationRepository.selectTab(androidx.lifecycle.j_2.A(sectionId), null, null);
        }
    }

    @Override // app.binding.SingleViewModelBinding
    public void setViewModel(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 causes view work. A view model set through bit 1 needs none, because
        // onItemClick reads it at tap time.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback6);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 45 is handled. Any other id returns false so the caller knows this
        // layout does not use that variable.
        if (45 == variableId) {
            setViewModel((app.home.feed.HomeViewModel) variable);
            return true;
        }
        return false;
    }
}
