/*
 * Attaches one click listener to the button. On click, it publishes the view model's current items
 * list as the view model's mutableSelection. No data is displayed, so executeBindings only
 * installs the listener, and the view model is read when the click happens.
 */
package binding;

import app.selection.SelectionViewModel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import callback.ClickListener;
import app.factories.IdentifiedName;

public class SingleButtonBindingImpl extends SingleButtonBinding implements ClickListener.Callback {
  /**
   * Bits: 0x1 view model set, 0x2 full invalidation; only 0x2 changes a view.
   */
  public long mDirtyFlags = -1L;

  // listeners
  public final View.OnClickListener mCallback;

  public SingleButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: bindings[0] is the FrameLayout root and bindings[1] is the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private SingleButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        );
    this.button.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickListener(this, 1);
    // Must follow the mCallback assignment, since the 0x2 pass installs that listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (45 == variableId) {
      setViewModel((SelectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SelectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 triggers a rebind that changes nothing visible; the new view model takes effect on
      // the next click through mViewModel.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData is registered here, so there is no field change to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
        this.button.setOnClickListener(mCallback);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    SelectionViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    // Does nothing until a view model is bound, or while its items LiveData is null. A null list
    // value is still passed on to mutableSelection.
    if (viewModelJavaLangObjectNull) {
      LiveData<List<IdentifiedName>> viewModelItems = viewModel.items;
      if (viewModelItems != null) {
        List<IdentifiedName> viewModelItemsGetValue = viewModelItems.getValue();
        // setValue must run on the main thread, which holds for click handling.
        viewModel.mutableSelection.setValue(viewModelItemsGetValue);
      }
    }
  }
}
