/*
 * Binds the terms-of-use layout to a TermsOfUseViewModel. The accept button is enabled only while
 * the model's progress value is true and its loading value is not. Clicking the button starts
 * AcceptTermsOfUseHandler in the model's coroutine scope on the main dispatcher. A progress
 * change, a loading change, a new model and a full invalidation each set a bit in mDirtyFlags.
 * executeBindings consumes those bits to recompute the enabled state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.branelor.southeastky.R;

import app.auth.AcceptTermsOfUseHandler;
import app.auth.TermsOfUseViewModel;
import app.click.IndexedClickListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

public class TermsBindingImpl extends TermsBinding implements app.click.IndexedClickListener.IndexedClickCallback {

  /**
   * Maps the title, close button and web view ids to slots 2 to 4 of the 5-slot array from
   * mapBindings. Slot 0 is the root and slot 1 is the accept button.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.btn_close, 3);
    sViewsWithIds.put(R.id.wv_terms_of_use, 4);
  }

  public final android.view.View.OnClickListener acceptClickListener;

  /**
   * Bits: 0x1 means progress changed, 0x2 loading changed, 0x4 a new view model was set and 0x8 a
   * full rebind. executeBindings also sets 0x10 or 0x20 on its local copy to record whether
   * progress was false or true.
   */
  public long mDirtyFlags = -1L;

  public TermsBindingImpl(DataBindingComponent bindable, View root) {
    this(bindable, root, mapBindings(bindable, root, 5, null, sViewsWithIds));
  }
  private TermsBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
    // The 2 is the number of observation slots: 0 for progress and 1 for loading.
    super(bindable, root, 2
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (android.webkit.WebView) bindings[4]
        );
    this.acceptButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    acceptClickListener = new IndexedClickListener(this, 1);
    // The 0x8 bit set here is the only one that attaches acceptClickListener, so this call must
    // come after the listener is built.
    invalidateAll();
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
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  /**
   * Handler for slot 0: only a fieldId of 0, meaning the value itself changed, marks the accept
   * button for rebinding. onChangeViewModelLoading does the same for slot 1 with bit 0x2.
   */
  private boolean onChangeViewModelProgress(Object viewModelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeViewModelLoading(Object viewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 45 is this binding's id for the view model, and any other id is refused.
    if (45 == variableId) {
      setViewModel((TermsOfUseViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(TermsOfUseViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 falls inside mask 0xf, so the next pass reads the new model's progress and loading
        // values.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelProgress((LiveData) object, fieldId);
      }
      case 1: {
        return onChangeViewModelLoading((LiveData) object, fieldId);
      }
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
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgress = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
    TermsOfUseViewModel viewModel = mViewModel;
    boolean acceptEnabled = false;
    boolean viewModelProgressGetValue = false;
    boolean viewModelNotLoading = false;

    // Any of the four source bits forces progress to be re-read, because the enabled state depends
    // on it in every case.
    if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                updateLiveDataRegistration(0, viewModelProgress);

                // read viewModel.progress.getValue(), unboxed with false for null
                viewModelProgressGetValue = safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
                // loading is only read when progress is true
                if ((dirtyFlags & 0xfL) != 0) {
                    // Loading is read and observed only when progress is true. Example: with
                    // progress true and loading false, 0x20 is set, the loading block yields
                    // viewModelNotLoading true, and the button is enabled. With progress false,
                    // 0x10 is set instead, the loading block is skipped and acceptEnabled stays
                    // false.
                    if (viewModelProgressGetValue) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
    }
    if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // When progress is false this registration is not updated, so slot 1 keeps
                // whatever LiveData it held after the last pass that read it.
                updateLiveDataRegistration(1, viewModelLoading);

                // read !viewModel.loading.getValue()
                viewModelNotLoading = !safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
    }
    if ((dirtyFlags & 0xfL) != 0 && viewModelProgressGetValue) {
        acceptEnabled = viewModelNotLoading;
    }
    if ((dirtyFlags & 0xfL) != 0) {
        this.acceptButton.setEnabled(acceptEnabled);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.acceptButton.setOnClickListener(acceptClickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        TermsOfUseViewModel viewModel = mViewModel;

        // sourceId is ignored because acceptClickListener, with index 1, is the only listener.
        // With no model set, the click does nothing.
        if (viewModel != null) {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            // Runs on the main dispatcher in viewModelScope, so the handler's work is cancelled if
            // the model is cleared.
            BuildersKt.launch(viewModelScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AcceptTermsOfUseHandler(viewModel));
        }
  }
}
