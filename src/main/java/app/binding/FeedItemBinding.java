/*
 * Binds one live-feed row: a root layout, an icon and a title, whose content descriptions come
 * from the feed item's author and content. setFeedItem sets dirty bit 1, setViewModel sets bit 2
 * and invalidateAll sets bit 4. executeBindings takes and clears that word and updates only the
 * views that the set bits affect. On a tap, onItemClick picks a target section from the active
 * organization and calls selectTab with it and the item's id. The target is the COMBINED_FEED
 * section when ValsaLin is enabled, otherwise the first LIVE_FEED section.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;
import com.google.android.material.textview.MaterialTextView;

import app.delegates.ClickForwarder;
import app.factories.usecase.OrganizationRepository;
import app.home.feed.HomeViewModel;
import app.models.SchoolsModel;
import app.models.SectionModel;
import app.models.SectionType;
import feed.model.ValsaLin;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FeedItemBinding extends ImageTextItemBinding implements ClickForwarder.ClickHandler {
    /**
     * Forwards root taps to onItemClick with source id 1. It is attached during the invalidation
     * pass.
     */
    public final View.OnClickListener mCallback8;
    /**
     * Bit 1 means a new feed item, bit 2 a new view model and bit 4 a full invalidation. Setters
     * OR their bit in, and executeBindings resets the word to 0.
     */
    public long mDirtyFlags;

    public FeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private FeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (MaterialTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback8 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override // app.delegates.ClickForwarder.ClickHandler
    public final void onItemClick(int sourceId, View view) {
        ValsaLin valsaLin = this.feedItem;
        HomeViewModel homeViewModel = this.viewModel;
        // The item and the view model must both be set, and an organization must be active;
        // otherwise the tap does nothing.
        if (homeViewModel != null && valsaLin != null) {
            Long feedId = valsaLin.getId();
            SchoolsModel schools = homeViewModel.getActiveOrganization().getValue();
            if (schools != null) {
                // In this branch a COMBINED_FEED section must exist. The loop selects the first
                // one and returns, and if the list runs out first it throws
                // NoSuchElementException.
                if (schools.isValsaLinEnabled()) {
                    OrganizationRepository organizationRepository = homeViewModel.organizationRepository;
                    Iterator<SectionModel> iterator = schools.getSections().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            SectionModel section = iterator.next();
                            if (section.getType() == SectionType.COMBINED_FEED) {
                                organizationRepository.selectTab(section.getId(), feedId, null);
                                return;
                            }
                        } else {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                    }
                } else {
                    OrganizationRepository organizationRepository = homeViewModel.organizationRepository;
                    Iterator<SectionModel> iterator = schools.getSections().iterator();
                    // If there is no LIVE_FEED section, liveFeedId stays null. It still goes
                    // through j_2.A to selectTab together with the item id.
                    Long liveFeedId = null;
                    while (iterator.hasNext()) {
                        SectionModel section = iterator.next();
                        if (section.getType() == SectionType.LIVE_FEED) {
                            liveFeedId = section.getId();
                            break;
                        }
                    }
                    organizationRepository.selectTab(androidx.lifecycle.j_2.A(liveFeedId), feedId, null);
                }
            }
        }
    }

    @Override // app.binding.ImageTextItemBinding
    public void setFeedItem(ValsaLin valsaLin) {
        this.feedItem = valsaLin;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override // app.binding.ImageTextItemBinding
    public void setViewModel(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String content;
        String author;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ValsaLin valsaLin = this.feedItem;
        // Mask 5 covers bits 1 and 4, a new item or a full invalidation. For example, flags 2
        // (only the view model changed) gives 2 & 5 = 0, so the descriptions are left alone. Flags
        // 4 with a null item clears both descriptions to null.
        if ((dirtyFlags & 5) == 0 || valsaLin == null) {
            author = null;
            content = null;
        } else {
            author = valsaLin.getAuthor();
            content = valsaLin.getContent();
        }
        // The listener is attached only on invalidation passes, beginning with the one the
        // constructor queues.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback8);
        }
        if ((dirtyFlags & 5) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.icon.setContentDescription(author);
            this.title.setContentDescription(content);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 19 and 45 go to the item and view-model setters. Any other id returns false so the
        // caller knows the variable is not part of this layout.
        if (19 == variableId) {
            setFeedItem((feed.model.ValsaLin) variable);
            return true;
        }
        if (45 == variableId) {
            setViewModel((app.home.feed.HomeViewModel) variable);
            return true;
        }
        return false;
    }
}
