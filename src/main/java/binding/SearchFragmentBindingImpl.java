/*
 * Binds the search fragment's views to a SelectionViewModel. The clear button shows only when
 * multiple selection is on, the items list is not empty and minOneSelected is false; the search
 * view is visible while searchActive is true; and the empty-state text shows mQuery. Four LiveData
 * slots feed onFieldChange, which only sets dirty bits, and executeBindings turns those bits into
 * view updates in one pass. That pass reads each LiveData only when the condition before it
 * requires it. A click on the clear button empties the view model's mutableItems list.
 */
package binding;

import app.selection.SelectionViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import callback.ClickListener;
import app.factories.IdentifiedName;

public class SearchFragmentBindingImpl extends SearchFragmentBinding implements ClickListener.Callback {
  /**
   * Maps view ids that carry no binding expression to their slots in the bindings array: the
   * header layout to 4, the back button to 5 and the recycler view to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header_layout, 4);
    sViewsWithIds.put(R.id.ib_back, 5);
    sViewsWithIds.put(R.id.rv_list, 6);
  }

  /**
   * Input bits: 0x1 items, 0x2 singleSelection, 0x4 minOneSelected, 0x8 searchActive, 0x10 query,
   * 0x20 view model, 0x40 full invalidation. executeBindings adds bits 0x80 through 0x4000 locally
   * to record which branch each condition took.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final MaterialButton clearButton;

  // listeners
  public final View.OnClickListener mCallback;

  public SearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 scroll view, 1 empty text, 2 clear button, 3 search view, then the three
    // id-only views from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The four local fields are the observed LiveData slots: 0 items, 1 singleSelection, 2
    // minOneSelected, 3 searchActive.
    super(bindingComponent, root, 4
        , (ConstraintLayout) bindings[4]
        , (ImageButton) bindings[5]
        , (RecyclerView) bindings[6]
        , (NestedScrollView) bindings[0]
        , (SearchView) bindings[3]
        , (TextView) bindings[1]
        );
    this.clearButton = (MaterialButton) bindings[2];
    this.clearButton.setTag(null);
    this.scrollView.setTag(null);
    this.searchView.setTag(null);
    this.emptyView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickListener(this, 1);
    // Runs after mCallback exists, because the 0x40 pass attaches it to the clear button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (40 == variableId) {
      setQuery((String) variable);
    }
    else if (45 == variableId) {
      setViewModel((SelectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuery(@Nullable String Query) {
    this.mQuery = Query;
    synchronized(this) {
      // The query only feeds the empty text, so 0x10 appears only in the 0x50 mask.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable SelectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 is in every mask except the query's, so a new view model causes every LiveData on
      // the taken paths to be re-read and re-registered.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((LiveData<List<IdentifiedName>>) object, fieldId);
      case 1 :
        return onChangeViewModelSingleSelection((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelMinOneSelected((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelSearchActive((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(LiveData<List<IdentifiedName>> ViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSingleSelection(LiveData<Boolean> ViewModelSingleSelection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMinOneSelected(LiveData<Boolean> ViewModelMinOneSelected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchActive(LiveData<Boolean> ViewModelSearchActive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String query = mQuery;
    SelectionViewModel viewModel = mViewModel;
    int clearButtonVisibility = 0;
    boolean notSingleSelection;
    int searchViewVisibility;

    // 0x6f covers every input except the query. The two inner masks split it into the clear-button
    // inputs (0x67) and the search-view inputs (0x68).
    if ((dirtyFlags & 0x6fL) != 0) {
      if ((dirtyFlags & 0x67L) != 0) {
        LiveData<Boolean> viewModelSingleSelection = null;
        if (viewModel != null) {
          // read ViewModel.singleSelection
          viewModelSingleSelection = viewModel.singleSelection;
        }
        updateLiveDataRegistration(1, viewModelSingleSelection);
        // read !ViewModel.singleSelection.getValue()
        notSingleSelection = !ViewDataBinding.safeUnbox(viewModelSingleSelection != null ? viewModelSingleSelection.getValue() : null);
        if (notSingleSelection) {
          // 0x1000 marks that the items list must be checked next; 0x800 marks the
          // single-selection path, where it is not.
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
      else {
        notSingleSelection = false;
      }
      if ((dirtyFlags & 0x68L) != 0) {
        LiveData<Boolean> viewModelSearchActive = null;
        if (viewModel != null) {
          // read ViewModel.searchActive
          viewModelSearchActive = viewModel.searchActive;
        }
        updateLiveDataRegistration(3, viewModelSearchActive);
        // The search view is VISIBLE when searchActive is true and GONE otherwise, including when
        // the value is null.
        boolean viewModelSearchActiveGetValue = ViewDataBinding.safeUnbox(viewModelSearchActive != null ? viewModelSearchActive.getValue() : null);
        if (viewModelSearchActiveGetValue) {
          dirtyFlags |= 0x4000L;
        }
        else {
          dirtyFlags |= 0x2000L;
        }
        // read ViewModel.searchActive.getValue() ? View.VISIBLE : View.GONE
        searchViewVisibility = viewModelSearchActiveGetValue ? View.VISIBLE : View.GONE;
      }
      else {
        searchViewVisibility = 0;
      }
    }
    else {
      searchViewVisibility = 0;
      notSingleSelection = false;
    }

    boolean viewModelItemsNotEmpty;
    // Items are read and observed only on the 0x1000 path, so in single-selection mode slot 0
    // keeps whatever registration it already had.
    if ((dirtyFlags & 0x1000L) != 0) {
      LiveData<List<IdentifiedName>> viewModelItems = null;
      if (viewModel != null) {
        // read ViewModel.items
        viewModelItems = viewModel.items;
      }
      updateLiveDataRegistration(0, viewModelItems);
      // A null list value counts as not empty, because the isEmpty check is replaced by false.
      List<IdentifiedName> viewModelItemsGetValue = null;
      if (viewModelItems != null) {
        viewModelItemsGetValue = viewModelItems.getValue();
      }
      // read !ViewModel.items.getValue().isEmpty()
      viewModelItemsNotEmpty = !(viewModelItemsGetValue != null ? viewModelItemsGetValue.isEmpty() : false);
    }
    else {
      viewModelItemsNotEmpty = false;
    }

    if ((dirtyFlags & 0x67L) != 0) {
      // Items only count as non-empty when multiple selection is on.
      if (!notSingleSelection) {
        viewModelItemsNotEmpty = false;
      }
      if (viewModelItemsNotEmpty) {
        dirtyFlags |= 0x100L;
      }
      else {
        dirtyFlags |= 0x80L;
      }
    }
    else {
      viewModelItemsNotEmpty = false;
    }

    boolean showClearButton;
    // minOneSelected is read and observed only when the first two conditions held, marked by bit
    // 0x100.
    if ((dirtyFlags & 0x100L) != 0) {
      LiveData<Boolean> viewModelMinOneSelected = null;
      if (viewModel != null) {
        // read ViewModel.minOneSelected
        viewModelMinOneSelected = viewModel.minOneSelected;
      }
      updateLiveDataRegistration(2, viewModelMinOneSelected);
      // A null minOneSelected unboxes to false, which leaves the clear button eligible to show.
      showClearButton = !ViewDataBinding.safeUnbox(viewModelMinOneSelected != null ? viewModelMinOneSelected.getValue() : null);
    }
    else {
      showClearButton = false;
    }

    if ((dirtyFlags & 0x67L) != 0) {
      // Worked case: singleSelection false, items [a] and minOneSelected false give 0x1000, then
      // 0x100, then showClearButton true, so visibility stays 0 (VISIBLE). With minOneSelected
      // true the button becomes GONE instead.
      if (!viewModelItemsNotEmpty) {
        showClearButton = false;
      }
      if (showClearButton) {
        dirtyFlags |= 0x400L;
      }
      else {
        dirtyFlags |= 0x200L;
      }
      if (!showClearButton) {
        clearButtonVisibility = View.GONE;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x40L) != 0) {
      this.clearButton.setOnClickListener(mCallback);
    }
    // Visibility is written whenever a clear-button input changed, so it returns to VISIBLE as
    // soon as the conditions hold again.
    if ((dirtyFlags & 0x67L) != 0) {
      this.clearButton.setVisibility(clearButtonVisibility);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      this.searchView.setVisibility(searchViewVisibility);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, query);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    SelectionViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    // Clears the list in place, then sets the same list back so mutableItems observers are
    // notified. setValue needs the main thread, where click callbacks run. mutableItems itself
    // must be non-null whenever a view model is bound.
    if (viewModelJavaLangObjectNull) {
      List<IdentifiedName> viewModelMutableItemsGetValue = viewModel.mutableItems.getValue();
      if (viewModelMutableItemsGetValue != null) {
        viewModelMutableItemsGetValue.clear();
        viewModel.mutableItems.setValue(viewModelMutableItemsGetValue);
      }
    }
  }
}
