/*
 * Data-binding class for the news list screen: it binds a NewsViewModel so that the toolbar title
 * shows the district name, the subtitle shows the organization name, and an empty-state text
 * follows whether the paged news list is empty. It also attaches a refresh listener to the swipe
 * layout. Three LiveData sources are observed in local slots 0 to 2, and onFieldChange turns a
 * change in slot 0, 1 or 2 into dirty bit 1, 2 or 4. setViewModel sets bit 8 and invalidateAll
 * sets bit 16; executeBindings then reads and clears the bits and refreshes only the views whose
 * mask they hit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.models.SchoolsModel;
import app.models.SectionModel;
import app.news3.FragmentCleanup;
import app.ui.binding3.ViewBindings;

import com.branelor.media.news.ui.model.NewsUI;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import db.NewsViewModel;

public class NewsListBinding extends NewsListBindingBase implements FragmentCleanup.CleanupHost {
    public long mDirtyFlags;
    /**
     * Created once in the constructor as FragmentCleanup, with this binding as its host and id 1;
     * it is attached to the refresh layout only on a pass that carries bit 16.
     */
    public final kotlin.jvm.functions.Function0 refreshLayoutandroidRefreshAttrChange;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.branelor.southeastky.R.id.appBarLayout, 4);
        sViewsWithIds.put(com.branelor.southeastky.R.id.rv_news, 5);
    }

    public NewsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NewsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three LiveData slots registered in executeBindings.
        super(bindingComponent, root, 3,
                (AppBarLayout) bindings[4],
                (CoordinatorLayout) bindings[0],
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[2],
                (MaterialToolbar) bindings[1],
                (MaterialTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.coordinator.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        this.refreshLayoutandroidRefreshAttrChange = new FragmentCleanup(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean z;
        LiveData liveData;
        // Only fieldId 0 marks a slot dirty; returning true asks the framework to rebind.
        if (localFieldId == 0) {
            liveData = (LiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    z = true;
                }
                return z;
            }
            return false;
        }
        if (localFieldId == 1) {
            liveData = (LiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    z = true;
                }
                return z;
            }
            return false;
        }
        if (localFieldId == 2) {
            liveData = (LiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                    z = true;
                }
                return z;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NewsViewModel newsViewModel = this.mViewModel;
        boolean isEmpty = false;
        String subtitle = null;
        String title = null;
        // 31 covers all five bits, and each mask joins its own source bit with 8 and 16: 25 is the
        // paged list, 26 the organization and 28 the district. Example: the organization LiveData
        // emits, slot 1 sets bit 2, and this pass gets j = 2, so only the subtitle is recomputed
        // and set.
        if ((31 & j) != 0) {
            if ((25 & j) != 0) {
                LiveData<androidx.paging.PagedList<NewsUI>> pagedListData = newsViewModel != null ? newsViewModel.getPagedList() : null;
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // view model returns; a null view model passes null, which drops the slot's
                // observer.
                updateLiveDataRegistration(0, pagedListData);
                androidx.paging.PagedList<NewsUI> pagedList = pagedListData != null ? pagedListData.getValue() : null;
                if (pagedList != null) {
                    // isEmpty stays false when the view model, the LiveData or its value is null.
                    isEmpty = pagedList.isEmpty();
                }
            }
            if ((26 & j) != 0) {
                LiveData<SchoolsModel> organizationLiveData = newsViewModel != null ? newsViewModel.getOrganizationLiveData() : null;
                updateLiveDataRegistration(1, organizationLiveData);
                SchoolsModel schoolsModel = organizationLiveData != null ? organizationLiveData.getValue() : null;
                subtitle = schoolsModel != null ? schoolsModel.getName() : null;
            }
            if ((28 & j) != 0) {
                LiveData<SectionModel> districtLiveData = newsViewModel != null ? newsViewModel.getDistrictLiveData() : null;
                updateLiveDataRegistration(2, districtLiveData);
                SectionModel sectionModel = districtLiveData != null ? districtLiveData.getValue() : null;
                title = sectionModel != null ? sectionModel.getName() : null;
            }
        }
        if ((16 & j) != 0) {
            // Bit 16 is set only by invalidateAll, so the listener is attached on the first pass
            // and after a full invalidation, not on data changes.
            ViewBindings.setOnRefreshListener(this.refreshLayout, this.refreshLayoutandroidRefreshAttrChange);
        }
        if ((26 & j) != 0) {
            this.toolbar.setSubtitle(subtitle);
        }
        if ((28 & j) != 0) {
            this.toolbar.setTitle(title);
        }
        if ((25 & j) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.emptyText, isEmpty);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 45) {
            setViewModel((NewsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NewsViewModel newsViewModel) {
        this.mViewModel = newsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }
}
