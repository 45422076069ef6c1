/*
 * Binds the feed screen. The toolbar subtitle follows the name in the view model's organization
 * LiveData, and pulling the swipe-refresh layout runs the feed holder's retry action through
 * ValueProvider and create. The LiveData is observed as local field 0, so a new value reaches
 * onFieldChange, sets dirty bit 0x1 and schedules a rebind; setViewModel sets 0x2 and
 * invalidateAll sets 0x4. executeBindings re-reads the LiveData on any of these bits and attaches
 * the refresh callback only on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.valsalin.ValsaLinViewModel;
import app.delegates.ValueProvider;
import app.models.SchoolsModel;
import app.ui.binding3.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FeedFragmentBindingImpl extends ToolbarFeedBinding implements ValueProvider.IndexedFactory {

  /**
   * Maps view ids to binding slots for views found by id rather than by tag: the toolbar id goes
   * to slot 3, the empty-feed text to 4 and the list to 5.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.branelor.southeastky.R.id.toolbar, 3);
    sViewsWithIds.put(com.branelor.southeastky.R.id.tv_live_feed_no_posts, 4);
    sViewsWithIds.put(com.branelor.southeastky.R.id.rv_combine_feed_list, 5);
  }

  public final Function0<Unit> mCallback0;
public long mDirtyFlags = -1;

  public FeedFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots in all: 0 is the root, 1 (the toolbar) and 2 (the swipe-refresh layout) are found
    // by tag, and 3 to 5 come through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FeedFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observed local field, the organization LiveData.
    super(bindingComponent, root, 1
        , (Toolbar) bindings[1]
        , (RecyclerView) bindings[5]
        , (SwipeRefreshLayout) bindings[2]
        , (AppBarLayout) bindings[3]
        , (MaterialTextView) bindings[4]
    );
    this.toolbar.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.swipeRefresh.setTag(null);
    root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
    this.mCallback0 = new ValueProvider(this, 1);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeViewModelOrganization((LiveData<SchoolsModel>) object, fieldId);
  }

  private boolean onChangeViewModelOrganization(androidx.lifecycle.LiveData<SchoolsModel> ViewModelOrganization, int fieldId) {
    // Only field id 0 marks the subtitle dirty and returns true; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final Unit create(int sourceId) {

    ValsaLinViewModel viewModel = mViewModel;

    boolean hasViewModel = viewModel != null;
    // Without a view model a refresh gesture does nothing; the returned Unit is null in both
    // cases.
    if (hasViewModel) {

      viewModel.getFeedHolder().getRetry().invoke();
    }

    return null;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(ValsaLinViewModel ViewModel) {

    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    {
      androidx.lifecycle.LiveData<SchoolsModel> viewModelOrganization = null;
      ValsaLinViewModel viewModel = mViewModel;

      java.lang.String viewModelOrganizationName = null;
      SchoolsModel viewModelOrganizationGetValue = null;

      if ((dirtyFlags & 0x7L) != 0) {




                // read viewModel.organization
                if (viewModel != null) {
                    viewModelOrganization = viewModel.getOrganization();
                }
        // Registering a null LiveData drops any earlier observer, so replacing or clearing the
        // view model stops updates from the old organization.
        updateLiveDataRegistration(0, viewModelOrganization);


                // read viewModel.organization.getValue()
                if (viewModelOrganization != null) {
                    viewModelOrganizationGetValue = viewModelOrganization.getValue();
                }


                // read viewModel.organization.getValue().name
                if (viewModelOrganizationGetValue != null) {
                    viewModelOrganizationName = viewModelOrganizationGetValue.getName();
                }
      }
      if ((dirtyFlags & 0x7L) != 0) {



        // A missing view model, LiveData or value leaves the name null, which clears the subtitle.
        // Example: setViewModel on a bound screen leaves bits 2; 2 & 0x7 is non-zero, so the
        // subtitle refreshes, while 2 & 0x4 is zero, so the refresh listener stays as it was.
        this.toolbar.setSubtitle(viewModelOrganizationName);
      }
      if ((dirtyFlags & 0x4L) != 0) {

        ViewBindings.setOnRefresh(this.swipeRefresh, this.mCallback0);
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (45 == variableId) {
      setViewModel((app.valsalin.ValsaLinViewModel) variable);
      return true;
    }
    return false;
  }
}
