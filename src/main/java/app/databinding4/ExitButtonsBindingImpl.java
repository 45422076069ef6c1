/*
 * Wires the exit dialog's title, description and two buttons into ExitButtonsBinding by looking
 * them up by id once at construction. There are no variables to bind, so executeBindings only
 * clears the dirty mask.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ExitButtonsBindingImpl extends ExitButtonsBinding {
   public long dirtyFlags;
   public static final SparseIntArray viewIds;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIds = ids;
      // Maps each view id to its slot in the array from mapBindings: 1 title, 2 description, 3
      // exit button, 4 return button. Slot 0 is the root FrameLayout, which gives the five slots
      // requested.
      ids.put(R.id.tv_title, 1);
      viewIds.put(R.id.tv_description, 2);
      viewIds.put(R.id.b_exit, 3);
      viewIds.put(R.id.b_return_to_assessment, 4);
   }

   public ExitButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
   }

   private ExitButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3, b_exit, becomes primaryButton and slot 4, b_return_to_assessment, becomes
      // secondaryButton.
      super(bindingComponent, root, 0, (MaterialButton)bindings[3], (MaterialButton)bindings[4], (MaterialTextView)bindings[2], (MaterialTextView)bindings[1]);
      this.dirtyFlags = -1L;
      ((FrameLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // Clearing the mask is the whole binding step, so hasPendingBindings reports false afterward
      // until invalidateAll sets bit 4 again.
      synchronized(this) {
         this.dirtyFlags = 0L;
         return;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
