/*
 * Drives a check box on the radio-item layout from a SelectionViewModel, with the same flow as
 * CheckBoxItemBindingImpl. The name of mItem becomes the box text, and the box is checked when the
 * current list in the items LiveData contains mItem. Setters and observed changes record bits in
 * mDirtyFlags, and executeBindings consumes them in one batch. Tapping the box passes the item,
 * together with the singleSelection and minOneSelected values, to toggleSelection on the view
 * model.
 */
package binding;

import app.selection.SelectionViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;

import callback.ClickListener;
import app.factories.IdentifiedName;

public class CheckBoxSelectItemBindingImpl extends CheckBoxSelectItemBinding implements ClickListener.Callback {
  /**
   * Dirty bits: 0x1 for a change in viewModel.items, 0x2 for setItem, 0x4 for setViewModel, 0x8
   * for invalidateAll.
   */
  public long mDirtyFlags = -1L;

  // listeners
  public final View.OnClickListener mCallback;

  public CheckBoxSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects a single view, the check box, into bindings[0].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private CheckBoxSelectItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (MaterialCheckBox) bindings[0]
        );
    this.checkBox.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickListener(this, 1);
    // Queues the first full pass; bit 0x8 is also the only bit that installs the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including bits that executeBindings has not yet consumed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (19 == variableId) {
      setItem((IdentifiedName) variable);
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
  public void setItem(@Nullable IdentifiedName Item) {
    this.mItem = Item;
    synchronized(this) {
      // A new item affects the text (mask 0xa) and the checked state (mask 0xf).
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable SelectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // A new view model only changes what contains(item) sees, so bit 0x4 stays outside the text
      // mask 0xa.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only LiveData this binding observes: viewModel.items, registered in
        // executeBindings.
        return onChangeViewModelItems((LiveData<List<IdentifiedName>>) object, fieldId);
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

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The lock covers only the flag swap; the views are updated outside it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IdentifiedName item = mItem;
    List<IdentifiedName> viewModelItemsGetValue = null;
    SelectionViewModel viewModel = mViewModel;
    LiveData<List<IdentifiedName>> viewModelItems = null;
    boolean viewModelItemsGetValueContainsItem = false;
    String itemName = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // Example: after setItem alone the flags are 0x2. 0x2 & 0xa is non-zero, so the name is
        // read (null if the item is null) and written to the box.
        itemName = ((dirtyFlags & 0xaL) != 0) ?
            ((item != null) ? (item.getName()) : (null))
            : null;
            if (viewModel != null) {
              // read ViewModel.items
              viewModelItems = viewModel.items;
            }

            // This runs on every dirty pass, so swapping view models moves the observation to the
            // new view model's items LiveData.
            updateLiveDataRegistration(0, viewModelItems);

            if (viewModelItems != null) {
              // read ViewModel.items.getValue()
              viewModelItemsGetValue = viewModelItems.getValue();
            }

            // contains compares entries with equals; without a list the box stays unchecked.
            if (viewModelItemsGetValue != null) {
                // read ViewModel.items.getValue().contains(Item)
                viewModelItemsGetValueContainsItem = viewModelItemsGetValue.contains(item);
            }
    }
    // batch finished
    if ((dirtyFlags & 0xfL) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelItemsGetValueContainsItem);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.checkBox.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemName);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    IdentifiedName item = mItem;
    SelectionViewModel viewModel = mViewModel;

    // Each LiveData is null-checked but its value is not, so toggleSelection may receive null
    // Booleans.
    if (viewModel != null) {
      LiveData<Boolean> viewModelSingleSelection = viewModel.singleSelection;
      if (viewModelSingleSelection != null) {
        Boolean viewModelSingleSelectionGetValue = viewModelSingleSelection.getValue();
        LiveData<Boolean> viewModelMinOneSelected = viewModel.minOneSelected;
        if (viewModelMinOneSelected != null) {
          Boolean viewModelMinOneSelectedGetValue = viewModelMinOneSelected.getValue();
          viewModel.toggleSelection(viewModelSingleSelectionGetValue, viewModelMinOneSelectedGetValue, item);
        }
      }
    }
  }
}
