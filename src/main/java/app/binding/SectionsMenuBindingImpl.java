/*
 * Binds the sections menu: a click on the add button goes through ClickForwarder to onItemClick,
 * which closes the menu through the view model. mDirtyFlags uses 0x1 for a new view model and 0x2
 * for a full rebind. executeBindings attaches the listener only when 0x2 is set, because the view
 * model is read when the click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.delegates.ClickForwarder;
import io.alterac.blurkit.BlurLayout;
import sections.SectionsViewModel;

public class SectionsMenuBindingImpl extends SectionsMenuBinding implements ClickForwarder.ClickHandler {

  /**
   * The settings button and the list are found by id, in slots 3 and 2. The blur container and the
   * add button are found by tag, in slots 0 and 1.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.branelor.southeastky.R.id.rv_sections_menu_fragment, 2);
    sViewsWithIds.put(com.branelor.southeastky.R.id.b_settings, 3);
  }

  public long mDirtyFlags = -1;

  public final View.OnClickListener mCallback1;

  public SectionsMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SectionsMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[1]
        , (MaterialButton) bindings[3]
        , (BlurLayout) bindings[0]
        , (RecyclerView) bindings[2]
    );
    this.addButton.setTag(null);
    this.mainView.setTag(null);
    root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
    this.mCallback1 = new ClickForwarder(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int position, View view) {
    SectionsViewModel viewModel = mViewModel;

    boolean hasViewModel = viewModel != null;
    // Without a view model a click is ignored.
    if (hasViewModel) {
      viewModel.closeMenu();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (45 == variableId) {
      setViewModel((SectionsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(SectionsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    // Example: the constructor's invalidateAll leaves 2, so the first pass attaches the listener.
    // A later setViewModel leaves 1, and 1 & 0x2 is zero, so nothing is rebound.
    if ((dirtyFlags & 0x2L) != 0) {
      this.addButton.setOnClickListener(this.mCallback1);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever reported as handled.
    return false;
  }
}
