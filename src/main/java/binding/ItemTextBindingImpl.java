/*
 * Shows the name of the bound IdentifiedName in a single MaterialTextView, as a header subclass of
 * ItemBinding. It observes no LiveData, so only setItem and invalidateAll mark it dirty.
 * executeBindings writes the text when either of those bits is set.
 */
package binding;

import app.selection.SelectionViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import app.factories.IdentifiedName;

public class ItemTextBindingImpl extends ItemBinding {
  /**
   * Bits: 0x1 item set, 0x4 full invalidation; nothing here sets 0x2.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final MaterialTextView textView;

  public ItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private ItemTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero local fields because nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        );
    this.textView = (MaterialTextView) bindings[0];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  /**
   * Accepts a view model only to satisfy ItemBinding. Nothing is stored, no bit is set and no
   * rebind is requested.
   */
  @Override
  public void setViewModel(@Nullable SelectionViewModel ViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IdentifiedName item = mItem;
    String itemName = null;

    // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x5 is non-zero, so the text is
    // rewritten. A null item writes null text.
    if ((dirtyFlags & 0x5L) != 0) {
        if (item != null) {
            // read Item.name
            itemName = item.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemName);
    }
  }
}
