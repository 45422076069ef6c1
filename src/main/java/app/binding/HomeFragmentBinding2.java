/*
 * Binds the home screen layout to a UI-state Resource and a HomeViewModel through a set of
 * dirty-flag bits. Each setter or LiveData change sets one bit and asks for a rebind.
 * executeBindings later takes and clears the bits and refreshes only the views that depend on
 * them. The toolbar subtitle and the menu texts come from the view model's activeOrganization and
 * selectedMenu LiveData. The loading, error and content layouts follow the kind of Resource in the
 * UI state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.adapters.TextBindingAdapter;
import app.di3.Resource;
import app.home.feed.HomeViewModel;
import app.models.SchoolsModel;
import menu.Menu;

public class HomeFragmentBinding2 extends HomeFragmentBinding {

  /**
   * Maps each layout view id to its slot in the bindings array. Slot 0 is the root, and slots 1 to
   * 25 are passed to the superclass in this order, so these numbers and the casts in the
   * constructor must change together.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_app_bar, 1);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_loading, 2);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_error, 3);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_content, 4);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_header, 5);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_empty, 6);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_scroll, 7);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_feed_list, 8);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_events_list, 9);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_refresh, 10);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_events_tabs, 11);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_toolbar, 12);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_menu_name, 13);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_menu_label, 14);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_menu_date, 15);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_menu_breakfast, 16);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_menu_breakfast_label, 17);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_menu_lunch, 18);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_menu_lunch_label, 19);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_menu_dinner, 20);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_menu_dinner_label, 21);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_error_message, 22);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_empty_message, 23);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_header_divider, 24);
    sViewsWithIds.put(com.branelor.southeastky.R.id.home_events_divider, 25);
  }

  public final TextView errorMessage;

  /**
   * Bits: 0x1 means activeOrganization changed, 0x2 selectedMenu changed, 0x4 uiState set, 0x8
   * viewModel set and 0x10 full invalidation. The start value of -1 marks every bit until the
   * constructor's invalidateAll replaces it.
   */
  public long mDirtyFlags = -1;

  public HomeFragmentBinding2(DataBindingComponent bindingComponent, View root) {
    // 26 is the number of slots: the root plus the 25 ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }

  private HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the count of local observable fields, matching the two LiveData registrations (0 and 1)
    // made in executeBindings.
    super(bindingComponent, root, 2
        , (AppBarLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (NestedScrollView) bindings[7]
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[9]
        , (SwipeRefreshLayout) bindings[10]
        , (TabLayout) bindings[11]
        , (MaterialToolbar) bindings[12]
        , (MaterialTextView) bindings[13]
        , (MaterialTextView) bindings[14]
        , (MaterialTextView) bindings[15]
        , (MaterialTextView) bindings[16]
        , (MaterialTextView) bindings[17]
        , (MaterialTextView) bindings[18]
        , (MaterialTextView) bindings[19]
        , (MaterialTextView) bindings[20]
        , (MaterialTextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (View) bindings[24]
        , (View) bindings[25]
    );
    this.errorMessage = (TextView) bindings[22];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Tags the root view with this binding so the binding can be found again from the view.
    root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
    // Sets the 0x10 bit, which lies in both masks of executeBindings, so the first pass fills
    // every bound view.
    invalidateAll();
  }

  @Override
  public void setUiState(Resource UiState) {
    this.mUiState = UiState;
    // Flag updates take the lock because executeBindings reads and clears mDirtyFlags under the
    // same lock.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    requestRebind();
  }

  @Override
  public void setViewModel(HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(45);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 44 and 45 are the ones the setters pass to notifyPropertyChanged. Any other id returns
    // false as not handled.
    if (44 == variableId) {
      setUiState((Resource) variable);
      return true;
    }
    if (45 == variableId) {
      setViewModel((HomeViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change to the whole value (field id 0) of a registered LiveData counts. Local field 0
    // is activeOrganization and any other is selectedMenu.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes the flags and clears them in one locked step. A change that arrives while views are
    // being set marks new bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Resource uiState = mUiState;
    HomeViewModel viewModel = mViewModel;
    LiveData<SchoolsModel> viewModelActiveOrganization = null;
    LiveData<Menu> viewModelSelectedMenu = null;
    String organizationName = null;
    Menu menu = null;

    // 0x1B covers the two LiveData bits, the viewModel bit and full invalidation. A uiState change
    // alone (0x4) skips this block.
    if ((dirtyFlags & 0x1BL) != 0) {
      // read viewModel.activeOrganization and viewModel.selectedMenu
      if (viewModel != null) {
        viewModelActiveOrganization = viewModel.getActiveOrganization();
        viewModelSelectedMenu = viewModel.getSelectedMenu();
      }
      // Registers the two LiveData as local fields 0 and 1, passing null when there is no view
      // model, so their later changes arrive in onFieldChange.
      updateLiveDataRegistration(0, viewModelActiveOrganization);
      updateLiveDataRegistration(1, viewModelSelectedMenu);
      // A missing view model, an unset LiveData value or a null organization each leave the
      // subtitle null.
      SchoolsModel organization = viewModelActiveOrganization != null ? viewModelActiveOrganization.getValue() : null;
      if (organization != null) {
        organizationName = organization.getName();
      }
      menu = viewModelSelectedMenu != null ? viewModelSelectedMenu.getValue() : null;
    }
    if ((dirtyFlags & 0x1BL) != 0) {
      this.toolbar.setSubtitle(organizationName);
      // With no menu, all five menu texts are set to null.
      TextBindingAdapter.setText(this.titleText, menu != null ? menu.getName() : null);
      TextBindingAdapter.setText(this.subtitleText, menu != null ? menu.getDate() : null);
      TextBindingAdapter.setText(this.badgeText, menu != null ? menu.getBreakfast() : null);
      TextBindingAdapter.setText(this.countText, menu != null ? menu.getLunch() : null);
      TextBindingAdapter.setText(this.statusText, menu != null ? menu.getDinner() : null);
    }
    // 0x14 is the uiState bit plus full invalidation, so view-model changes leave the visibility
    // untouched.
    if ((dirtyFlags & 0x14L) != 0) {
      // read uiState: loading, failed or loaded
      boolean loading = uiState instanceof Resource.ResourceLoading;
      boolean failed = uiState instanceof Resource.ResourceError;
      this.loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
      this.errorLayout.setVisibility(failed ? View.VISIBLE : View.GONE);
      // Content shows only for a non-null state that is neither loading nor an error, and a null
      // uiState hides all three layouts. For example, a ResourceError shows the error layout and
      // its message and hides the other two.
      this.contentLayout.setVisibility(uiState != null && !loading && !failed ? View.VISIBLE : View.GONE);
      TextBindingAdapter.setText(this.errorMessage, failed ? uiState.getMessage() : null);
    }
  }
}
