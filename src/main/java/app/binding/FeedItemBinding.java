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
    public final View.OnClickListener mCallback8;
    public long mDirtyFlags;

    public FeedItemBinding(androidx.databinding.f_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.K(bindingComponent, view, 3, null, null));
    }

    private FeedItemBinding(androidx.databinding.f_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (MaterialTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback8 = new ClickForwarder(this, 1);
        x();
    }

    @Override // app.delegates.ClickForwarder.ClickHandler
    public final void onItemClick(int sourceId, View view) {
        ValsaLin valsaLin = this.feedItem;
        HomeViewModel homeViewModel = this.viewModel;
        if (homeViewModel != null && valsaLin != null) {
            Long feedId = valsaLin.id;
            SchoolsModel schools = homeViewModel.activeOrganization.d();
            if (schools != null) {
                if (androidx.lifecycle.j_2.C(schools.isValsaLinEnabled)) {
                    OrganizationRepository organizationRepository = homeViewModel.organizationRepository;
                    Iterator<SectionModel> iterator = schools.sections.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            SectionModel section = iterator.next();
                            if (section.type == SectionType.COMBINED_FEED) {
                                OrganizationRepository.selectTab(organizationRepository, section.id, feedId, null, 4);
                                return;
                            }
                        } else {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                    }
                } else {
                    OrganizationRepository organizationRepository = homeViewModel.organizationRepository;
                    Iterator<SectionModel> iterator = schools.sections.iterator();
                    Long liveFeedId = null;
                    while (iterator.hasNext()) {
                        SectionModel section = iterator.next();
                        if (section.type == SectionType.LIVE_FEED) {
                            liveFeedId = section.id;
                            break;
                        }
                    }
                    OrganizationRepository.selectTab(organizationRepository, androidx.lifecycle.j_2.A(liveFeedId), feedId, null, 4);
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
        f(19);
        U();
    }

    @Override // app.binding.ImageTextItemBinding
    public void setViewModel(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        f(45);
        U();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void h() {
        String content;
        String author;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ValsaLin valsaLin = this.feedItem;
        if ((dirtyFlags & 5) == 0 || valsaLin == null) {
            author = null;
            content = null;
        } else {
            author = valsaLin.author;
            content = valsaLin.content;
        }
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback8);
        }
        if ((dirtyFlags & 5) != 0 && ViewDataBinding.I >= 4) {
            this.icon.setContentDescription(author);
            this.title.setContentDescription(content);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean t() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void x() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        U();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean P(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
