/*
 * Fills a question row from a QuestionUI. The title, points and description follow the question,
 * while the header combines the question's zero-based position with the total count. Setters mark
 * bits in dirtyFlags and request a rebind, and executeBindings snapshots and clears the mask under
 * the lock, computes values only for dirty inputs, and then updates just the views those bits
 * affect. The header is built as a spannable so the part before its slash can be styled
 * separately.
 */
package app.databinding4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build.VERSION;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branelor.southeastky.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding3.ViewBindings;
import kotlin.text.StringsKt;
import quiz.ui.QuestionUI;

public class QuestionItemBindingImpl extends QuestionItemBinding {
   public long dirtyFlags;
   public static final SparseIntArray viewIds;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIds = ids;
      // Only the divider is looked up by id, at slot 5. The constructor casts slots 0 to 4 to the
      // root layout and the text views.
      ids.put(R.id.v_divider, 5);
   }

   public QuestionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
   }

   private QuestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order: 0 root layout, 4 question text, 2 points, 1 header, 3 description, 5 divider.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (MaterialTextView)bindings[4], (MaterialTextView)bindings[2], (MaterialTextView)bindings[1], (MaterialTextView)bindings[3], (View)bindings[5]);
      this.dirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      this.questionText.setTag((Object)null);
      this.pointsText.setTag((Object)null);
      this.headerText.setTag((Object)null);
      this.descriptionText.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   // Dirty flag bits: 1 = question, 2 = totalQuestions, 4 = full rebind.
   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      QuestionUI currentQuestion = this.question;
      Integer totalBoxed = this.totalQuestions;
      // Bit 4 comes from invalidateAll, so it is part of both the question mask 5 and the
      // any-change mask 7.
      long anyDirty = 7L & flags;
      String questionPosition = null;
      String description;
      String questionString;
      String totalPoints;
      boolean hasQuestionText;
      int total;
      if (anyDirty != 0L) {
         if ((flags & 5L) != 0L) {
            if (currentQuestion != null) {
               description = currentQuestion.getDescription();
               questionString = currentQuestion.getTitle();
               totalPoints = currentQuestion.getPoints();
            } else {
               description = null;
               questionString = null;
               totalPoints = null;
            }
            // The question text is hidden only for an empty title. A null title still counts as
            // present, so the view stays visible with no text.
            hasQuestionText = !(questionString != null ? questionString.isEmpty() : false);
         } else {
            description = null;
            questionString = null;
            totalPoints = null;
            hasQuestionText = false;
         }
         if (currentQuestion != null) {
            // The position is read on any change, including a totalQuestions change alone, because
            // the header needs both numbers.
            questionPosition = currentQuestion.getPosition();
         }
         // safeUnbox turns a null totalQuestions into 0, so the header can show a total of 0.
         total = ViewDataBinding.safeUnbox(totalBoxed);
      } else {
         description = null;
         questionString = null;
         totalPoints = null;
         total = 0;
         hasQuestionText = false;
      }

      // Question-dependent views update only for bits 1 or 4; a setTotalQuestions call alone
      // (flags 2) leaves them untouched.
      if ((flags & 5L) != 0L) {
         if (VERSION.SDK_INT >= 4) {
            this.questionText.setContentDescription(questionString);
            this.descriptionText.setContentDescription(description);
         }
         ViewBindings.setVisible(this.questionText, hasQuestionText);
         TextViewBindingAdapter.setText(this.questionText, questionString);
         TextView pointsView = this.pointsText;
         // An empty or null points string leaves the previous text in place. Otherwise the string
         // must parse as an integer, which picks the plural form: "3" selects the form for 3 and
         // is also the format argument. A non-numeric string makes parseInt throw
         // NumberFormatException.
         if (totalPoints != null && totalPoints.length() > 0) {
            pointsView.setText(pointsView.getResources()
                  .getQuantityString(R.plurals.points, Integer.parseInt(totalPoints), totalPoints));
         }
         TextViewBindingAdapter.setText(this.descriptionText, description);
      }

      // Requires a non-null position, so the header keeps its old text when the question is null.
      if (anyDirty != 0L && questionPosition != null) {
         TextView headerView = this.headerText;
         // The position is zero-based, so "0" with a total of 10 passes "1" and "10" to
         // question_header. parseInt throws on a non-numeric position.
         String header = headerView.getResources()
               .getString(R.string.question_header, String.valueOf(Integer.parseInt(questionPosition) + 1), String.valueOf(total));
         SpannableStringBuilder builder = new SpannableStringBuilder(header);
         String builtText = builder.toString();
         // Style the part of the header before the "/" separator.
         int slashIndex = StringsKt.indexOf(builtText, "/", 0, false);
         Context context = headerView.getContext();
         // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The same range, from 0 to the slash, also gets the
         // purple50 color and, through StyleSpan(1), bold.
         builder.setSpan(new TextAppearanceSpan(context, R.style.TextAppearance_Branelor_Subtitle2), 0, slashIndex, 33);
         Context colorContext = headerView.getContext();
         int color = ContextCompat.getColor(colorContext, R.color.purple50);
         builder.setSpan(new ForegroundColorSpan(color), 0, slashIndex, 33);
         builder.setSpan(new StyleSpan(1), 0, slashIndex, 33);
         // The color state list read before setText is reapplied after it, so the unstyled part of
         // the header keeps the colors the view had before binding.
         ColorStateList textColors = headerView.getTextColors();
         headerView.setText(builder);
         headerView.setTextColor(textColors);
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
         // Bit 4 alone passes every mask in executeBindings, so one pass refreshes all five views.
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setQuestion(QuestionUI question) {
      this.question = question;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(19);
      this.requestRebind();
   }

   @Override
   public void setTotalQuestions(Integer totalQuestions) {
      this.totalQuestions = totalQuestions;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(27);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
