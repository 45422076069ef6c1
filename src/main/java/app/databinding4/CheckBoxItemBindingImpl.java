/*
 * Binds one answer choice to a single check box. The setters record which variable changed in a
 * bit mask and request a rebind. executeBindings later reads and clears that mask under the lock,
 * pushes the item's title and selected state into the check box, and hands the item and view model
 * to QuestionBindings.bindSelection.
 */
package app.databinding4;

import android.os.Build.VERSION;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.assessment.submit.QuestionBindings;
import app.assessment.submit.SubmitAssessmentViewModel;
import com.branelor.southeastky.R;
import quiz.ui.AnswerChoiceUI;

public class CheckBoxItemBindingImpl extends CheckBoxItemBinding {
   public final AppCompatCheckBox checkBox;
   public long dirtyFlags;

   public CheckBoxItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings scans root for one bound view, and the private constructor casts slot 0 to the
      // check box itself.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
   }

   private CheckBoxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      // All bits are set until invalidateAll replaces the mask with the full-rebind bit, so a
      // pending binding is reported from the start.
      this.dirtyFlags = -1L;
      AppCompatCheckBox boundCheckBox = (AppCompatCheckBox)bindings[0];
      this.checkBox = boundCheckBox;
      // Clears the binding tag that mapBindings used to find the check box, which leaves the
      // view's tag free.
      boundCheckBox.setTag((Object)null);
      // Storing this under R.id.dataBinding lets the binding be found again from the root view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   // Dirty flag bits: 1 = item, 2 = viewModel, 4 = full rebind.
   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String title = null;
      AnswerChoiceUI currentItem = this.item;
      SubmitAssessmentViewModel currentViewModel = this.viewModel;
      boolean selected = false;
      long anyDirty = flags & 7L;
      // A null item leaves title null and selected false, and the block below then clears the
      // check box's text and unchecks it.
      if (anyDirty != 0L && (flags & 5L) != 0L && currentItem != null) {
         title = currentItem.title;
         selected = currentItem.selected;
      }

      // Only item or full-rebind changes touch the checked state and text. With flags 2 from
      // setViewModel alone, this block is skipped and the check box keeps its previous title and
      // state.
      if ((flags & 5L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
         TextViewBindingAdapter.setText(this.checkBox, title);
         if (VERSION.SDK_INT >= 4) {
            this.checkBox.setContentDescription(title);
         }
      }

      // Runs on any of the three bits, so a view model change alone still refreshes the selection
      // handling with whatever item is current.
      if (anyDirty != 0L) {
         QuestionBindings.bindSelection(this.checkBox, currentItem, currentViewModel, true);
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
         // Assigning instead of OR-ing drops other bits, which is harmless because bit 4 alone
         // makes every branch of executeBindings run.
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setItem(AnswerChoiceUI item) {
      this.item = item;
      synchronized(this) {
         // The lock keeps this update from racing with executeBindings reading and clearing the
         // mask.
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(19);
      this.requestRebind();
   }

   @Override
   public void setViewModel(SubmitAssessmentViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(45);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
