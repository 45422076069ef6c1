/*
 * Shows how many quiz questions are answered. The two counts set the progress bar's maximum and
 * progress, pick one of two status messages, and fill a pluralized summary whose leading count is
 * styled. Setters mark bits and request a rebind, and executeBindings clears the mask under the
 * lock and refreshes only what the dirty bits touch.
 */
package app.databinding4;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public class QuizProgressBindingImpl extends QuizProgressBinding {
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIds = ids;
      ids.put(R.id.tv_title, 4);
      viewIds.put(R.id.b_resume, 5);
      viewIds.put(R.id.b_submit, 6);
   }

   public QuizProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
   }

   private QuizProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 5, b_resume, is primaryButton and slot 6, b_submit, is secondaryButton. Slot 3 is the
      // progress bar, 1 the status text, 2 the progress text and 4 the title.
      super(bindingComponent, root, 0, (MaterialButton)bindings[5], (MaterialButton)bindings[6], (LinearProgressIndicator)bindings[3], (MaterialTextView)bindings[1], (MaterialTextView)bindings[2], (MaterialTextView)bindings[4]);
      this.dirtyFlags = -1L;
      ((FrameLayout)bindings[0]).setTag((Object)null);
      this.progressBar.setTag((Object)null);
      this.statusText.setTag((Object)null);
      this.progressText.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   // Dirty flag bits: 1 = correctCount, 2 = totalCount, 4 = full rebind.
   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Integer answeredBoxed = this.correctCount;
      Integer totalBoxed = this.totalCount;
      long anyDirty = 7L & flags;
      int answered;
      boolean allAnswered;
      int total;
      if (anyDirty != 0L) {
         answered = ViewDataBinding.safeUnbox(answeredBoxed);
         // Compared as boxed values, so two nulls count as all answered. Null against 0 does not
         // count, even though both unbox to 0.
         allAnswered = Objects.equals(answeredBoxed, totalBoxed);
         total = ViewDataBinding.safeUnbox(totalBoxed);
      } else {
         allAnswered = false;
         total = 0;
         answered = 0;
      }

      // The maximum follows totalCount (bit 2) or a full rebind (4); a correctCount change alone
      // leaves it.
      if ((6L & flags) != 0L) {
         this.progressBar.setMax(total);
      }

      // Progress follows correctCount (bit 1) or a full rebind.
      if ((flags & 5L) != 0L) {
         this.progressBar.setProgress(answered);
      }

      if (anyDirty != 0L) {
         TextView statusView = this.statusText;
         // Every change rewrites the status: 3 of 3 shows the all-answered message and 2 of 3 the
         // unanswered one.
         statusView.setText(allAnswered
               ? statusView.getResources().getText(R.string.all_questions_have_been_answered)
               : statusView.getResources().getText(R.string.some_questions_have_been_left_unanswered));
         TextView progressView = this.progressText;
         // total picks the plural form, while answered and total are the format arguments.
         SpannableStringBuilder builder = new SpannableStringBuilder(progressView.getResources()
               .getQuantityString(R.plurals.questions_answered, total, Integer.valueOf(answered), Integer.valueOf(total)));
         // Emphasize the leading "answered/total" part of the text.
         int length = (answered + "/" + total).length();
         // Flag 33 makes the spans exclusive at both ends, and StyleSpan(1) adds bold over the
         // same range.
         builder.setSpan(new TextAppearanceSpan(progressView.getContext(), R.style.TextAppearance_Branelor_FootnoteMedium), 0, length, 33);
         builder.setSpan(new StyleSpan(1), 0, length, 33);
         progressView.setText(builder);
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
   public void setCorrectCount(Integer correctCount) {
      this.correctCount = correctCount;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   @Override
   public void setTotalCount(Integer totalCount) {
      this.totalCount = totalCount;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(42);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
