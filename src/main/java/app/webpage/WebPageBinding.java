/*
 * Binds the web page screen to a WebPageViewModel through four observed LiveData slots: 0 is the
 * organization, 1 the page list, 2 the section and 3 the loading flag. Each slot change, a new
 * view model or a full invalidation sets its own dirtyFlags bit and requests a rebind.
 * executeBindings re-reads only the values whose bits are set, then shows the tabs, sets the
 * toolbar subtitle and title, and shows the status view.
 */
package app.webpage;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.branelor.core_ui.customviews.FontTabLayout;
import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import app.models.SchoolsModel;
import app.models.SectionModel;
import app.ui.binding3.ViewBindings;
import page.model.Page;
import pages.WebPageViewModel;

public class WebPageBinding extends AbstractWebPageBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 1, 2, 4 and 8 match LiveData slots 0 to 3; 16 (0x10) means the view model was set, and
     * 32 (0x20) means a full invalidation.
     */
    public long dirtyFlags;


    public WebPageBinding(
            DataBindingComponent bindingComponent,
            View root) {

        // There are six slots; the app bar (4) and the web view (5) are found by id through
        // sViewsWithIds, and the rest are cast by index in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private WebPageBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // A local field count of 4 reserves the four slots that executeBindings registers and
        // onFieldChange dispatches on; the two lists of indices must stay in step.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[4]
                , (FontTabLayout) bindings[2]
                , (MaterialToolbar) bindings[1]
                , (TextView) bindings[3]
                , (WebView) bindings[5]);

        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.tabLayout.setTag(null);

        this.toolbar.setTag(null);

        this.statusView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // invalidateAll replaces the -1 above with 32, which lies in every mask, so the first pass
        // reads all four values.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        // Each case casts the observed object to the LiveData type registered under that slot; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelOrganization((LiveData<SchoolsModel>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelPagesData((LiveData<List<Page>>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelSection((LiveData<SectionModel>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            }
        }

        return false;
    }

    private boolean onChangeViewModelOrganization(
            LiveData<SchoolsModel> ViewModelOrganization,
            int fieldId) {

        // Only fieldId 0 marks the organization bit; other ids leave the flags unchanged.
        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelPagesData(
            LiveData<List<Page>> ViewModelPagesData,
            int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelSection(
            LiveData<SectionModel> ViewModelSection,
            int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelIsLoading(
            LiveData<Boolean> ViewModelIsLoading,
            int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 8L;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 45 is the view model; any other id returns false.
        if (45 == variableId) {
            setViewModel((WebPageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(
            WebPageViewModel ViewModel) {

        this.viewModel = ViewModel;

        synchronized (this) {

            // Bit 16 lies in all four masks (0x31, 0x32, 0x34 and 0x38), so a new view model
            // re-registers and re-reads every LiveData.
            dirtyFlags |= 16L;
        }

        notifyPropertyChanged(45);

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        List<Page> pagesDataValue = null;

        // The flags are copied and zeroed under the lock, so updates that arrive mid-binding set
        // bits for the next pass.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;
        }

        Boolean isLoadingValue = null;
        LiveData<SchoolsModel> organization = null;
        boolean pagesDataSize1 = false;
        WebPageViewModel viewModel = this.viewModel;
        LiveData<List<Page>> pagesData = null;
        SchoolsModel organizationValue = null;

        java.lang.String organizationName = null;
        java.lang.String sectionName = null;

        // 0x3f covers all six bits. Each inner mask pairs one slot bit with bits 16 and 32: 0x31
        // is organization, 0x32 pages, 0x34 section and 0x38 loading.
        if ((dirtyFlags & 0x3f) != 0) {

            if ((dirtyFlags & 0x31) != 0) {

                organization = viewModel != null ? viewModel.organization : null;

                // Registering slot 0 with the current LiveData, or with null when there is no view
                // model, keeps onFieldChange case 0 tied to the live organization.
                updateLiveDataRegistration(0, organization);

                if (organization != null) {
                    organizationValue = organization.getValue();
                }

                if (organizationValue != null) {

                    organizationName = organizationValue.getName();
                }
            }

            if ((dirtyFlags & 0x32) != 0) {

                pagesData = viewModel != null ? viewModel.pagesData : null;

                updateLiveDataRegistration(1, pagesData);

                if (pagesData != null) {
                    pagesDataValue = pagesData.getValue();
                }


                // Tabs are wanted only when there are at least two pages. A list of size 2 gives
                // true, while size 1, an empty list or a null list gives false.
                pagesDataSize1 = (pagesDataValue != null ? pagesDataValue.size() : 0) > 1;
            }

            if ((dirtyFlags & 0x34) != 0) {

                LiveData<SectionModel> section = viewModel != null ? viewModel.section : null;

                updateLiveDataRegistration(2, section);

                SectionModel sectionValue = null;

                if (section != null) {
                    sectionValue = section.getValue();
                }

                if (sectionValue != null) {

                    sectionName = sectionValue.getName();
                }
            }

            if ((dirtyFlags & 0x38) != 0) {

                LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading : null;

                updateLiveDataRegistration(3, isLoading);

                if (isLoading != null) {
                    isLoadingValue = isLoading.getValue();
                }
            }
        }

        // Each view update uses the same mask as the read that produced its value, so a stale
        // local value is never written.
        if ((dirtyFlags & 0x32) != 0) {

            ViewBindings.setVisibilityFromBoolean(this.tabLayout, pagesDataSize1);
        }

        if ((dirtyFlags & 0x31) != 0) {

            this.toolbar.setSubtitle(organizationName);
        }

        if ((dirtyFlags & 0x34) != 0) {

            // The section name becomes the toolbar title and the organization name the subtitle;
            // either is null when its LiveData or value is missing.
            this.toolbar.setTitle(sectionName);
        }

        if ((dirtyFlags & 0x38) != 0) {

            // isLoadingValue is a boxed Boolean and is passed as read, so it can be null when the
            // LiveData has no value yet.
            ViewBindings.setVisibilityFromBoolean(this.statusView, isLoadingValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns 32 instead of ORing; since 32 lies in every mask, any pending slot bits are
            // covered by the full refresh.
            dirtyFlags = 32;
        }

        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.appBarLayout, 4);

        sViewsWithIds.put(R.id.webView, 5);
    }
}
