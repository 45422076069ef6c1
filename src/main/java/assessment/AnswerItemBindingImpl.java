/*
 * Binds a choice-question result to its list-item views. Setting the item or invalidating sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears those bits under the
 * lock. If either bit is set, it pushes the item's title, description, reviewer, feedback,
 * result-type colours and both answer lists into the views in one pass. Each answer label is
 * formatted from a string resource plus the joined choices, and its prefix up to the colon is
 * tinted grey.
 */
package assessment;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding3.ViewBindings;

import collectionutils.ListUtils;

import com.branelor.southeastky.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import compat.BindingUtils;

import graded.assessment.view.ResultItemTextSelector;
import graded.assessment.view.ResultItemTextSelectorAlt;

import java.util.Collections;
import java.util.List;

import resultadapters.BindingAdapters;

import results.ui.QuestionChoiceUI;
import results.ui.QuestionResultUi;
import results.ui.TeacherUI;

import strings.StringExtensions;

import textadapters.TextBindingAdapter;

/**
 * Adds three views that have no public field (the root layout, the feedback text and the source
 * label) to the views held by the base class.
 */
public class AnswerItemBindingImpl extends AnswerItemBinding {
    public final ConstraintLayout mboundView0;
    public final MaterialTextView mboundView11;
    public final MaterialTextView mboundView2;
    // Bit 0: assessmentItem changed, bit 1: invalidateAll
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects 11 views from the inflated tree into an array, and the private
     * constructor picks them out by index.
     */
    public AnswerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    /**
     * The array indices must match the layout's binding order. For example, slot 8 is the avatar
     * icon and slot 10 is the feedback text.
     */
    private AnswerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Chip) bindings[1], (AppCompatImageView) bindings[8], (MaterialTextView) bindings[7], (MaterialTextView) bindings[9], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[5], (MaterialTextView) bindings[6]);
        // Tags are cleared after mapping so the views no longer carry binding markers.
        this.chip.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (MaterialTextView) bindings[10];
        this.mboundView11.setTag(null);
        this.mboundView2 = (MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.answerLabel.setTag(null);
        this.teacherNameLabel.setTag(null);
        this.pointsText.setTag(null);
        this.questionText.setTag(null);
        this.explanationLabel.setTag(null);
        this.explanationText.setTag(null);
        // Tagging the root with this binding lets the binding be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Called last, after every view field is assigned. It replaces the initial all-bits value
        // with the invalidate bit and schedules the first bind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the lock, so a setter racing with this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionResultUi.ChoiceQuestionResultUi item = assessmentItem;
        // Masks bits 0 and 1. A new item or an invalidateAll rebuilds every view. With neither
        // set, no view is touched.
        long changed = dirtyFlags & 3L;
        String teacherName = null;
        String title;
        String description;
        int resultType;
        String feedback;
        boolean descriptionVisible;
        boolean feedbackVisible;
        boolean answersVisible;
        String avatarUrl;
        if (changed != 0L) {
            TeacherUI reviewer;
            List<QuestionChoiceUI> selectedChoices;
            // A null item leaves every value null and resultType 0, so views are bound to empty
            // content rather than skipped.
            if (item != null) {
                title = item.title;
                description = item.description;
                resultType = item.resultType;
                reviewer = item.reviewer;
                feedback = item.feedback;
                selectedChoices = item.selectedChoices;
            } else {
                title = null;
                description = null;
                reviewer = null;
                feedback = null;
                selectedChoices = null;
                resultType = 0;
            }
            // A null description counts as not empty, so its view stays visible. Only an empty
            // string hides it.
            boolean descriptionEmpty = description != null ? description.isEmpty() : false;
            if (reviewer != null) {
                teacherName = reviewer.name;
                avatarUrl = reviewer.avatarUrl;
            } else {
                avatarUrl = null;
            }
            boolean feedbackEmpty = feedback != null ? feedback.isEmpty() : false;
            // The same rule applies to feedback and selected choices: null means visible and an
            // empty value means hidden.
            boolean selectedEmpty = selectedChoices != null ? selectedChoices.isEmpty() : false;
            descriptionVisible = !descriptionEmpty;
            feedbackVisible = !feedbackEmpty;
            answersVisible = !selectedEmpty;
        } else {
            title = null;
            description = null;
            feedback = null;
            avatarUrl = null;
            resultType = 0;
            answersVisible = false;
            descriptionVisible = false;
            feedbackVisible = false;
        }
        if (changed != 0L) {
            BindingAdapters.setChipColorForResult(this.chip, resultType);
            // The avatar icon, feedback text and teacher name all follow feedbackVisible, so they
            // show or hide together.
            ViewBindings.setVisibilityFromBoolean(this.iconView, feedbackVisible);
            ViewBindings.loadAvatar(this.iconView, avatarUrl, teacherName, null, null, null);
            BindingAdapters.setRootBackgroundForResult(this.mboundView0, resultType);
            ViewBindings.setVisibilityFromBoolean(this.mboundView11, feedbackVisible);
            TextBindingAdapter.setText(this.mboundView11, feedback);
            // Receives the whole item, which may be null, rather than a single field.
            BindingAdapters.bindSourceLabel(this.mboundView2, item);
            ViewBindings.setVisibilityFromBoolean(this.answerLabel, answersVisible);
            TextView view = this.answerLabel;
            // The correct choices are joined into one string and inserted into the correct_answer
            // template. A null item joins an empty list.
            String correctText = view.getContext()
                    .getString(R.string.correct_answer,
                    ListUtils.joinToString(item != null ? item.correctChoices : Collections.emptyList(), null, null, null, 0, null, ResultItemTextSelector.INSTANCE, 31));
            SpannableString correctSpannable = new SpannableString(correctText);
            Context context = view.getContext();
            int labelColor = BindingUtils.ContextColors.getColor(context, R.color.grey60);
            // Colour the label up to and including the colon
            correctSpannable.setSpan(new ForegroundColorSpan(labelColor), 0, StringExtensions.indexOf(correctSpannable, ":", 0, false, 6) + 1, 33);
            SpannedString correctSpanned = SpannedString.valueOf(correctSpannable);
            // The view gets a SpannedString so the grey span is kept, while the content
            // description below uses the plain text without spans.
            view.setText(correctSpanned);
            view.setContentDescription(correctSpannable.toString());
            ViewBindings.setVisibilityFromBoolean(this.teacherNameLabel, feedbackVisible);
            TextBindingAdapter.setText(this.teacherNameLabel, teacherName);
            // The description fills pointsText and the title fills questionText.
            ViewBindings.setVisibilityFromBoolean(this.pointsText, descriptionVisible);
            TextBindingAdapter.setText(this.pointsText, description);
            TextBindingAdapter.setText(this.questionText, title);
            // Both the explanation label and the selected-answer text depend on answersVisible, so
            // an empty selection hides the "your answer" section.
            BindingAdapters.setSectionVisibility(this.explanationLabel, answersVisible);
            ViewBindings.setVisibilityFromBoolean(this.explanationText, answersVisible);
            MaterialTextView view1 = this.explanationText;
            // Built the same way as the correct-answer label, but with the selected choices, the
            // your_answer_template string and a different text selector.
            String selectedText = view1.getContext()
                    .getString(R.string.your_answer_template,
                    ListUtils.joinToString(item != null ? item.selectedChoices : Collections.emptyList(), null, null, null, 0, null, ResultItemTextSelectorAlt.INSTANCE, 31));
            SpannableString selectedSpannable = new SpannableString(selectedText);
            int selectedLabelColor = BindingUtils.ContextColors.getColor(view1.getContext(), R.color.grey60);
            // The end is the colon's index plus one. For example, a colon at index 11 makes
            // characters 0–11 grey, the colon included.
            selectedSpannable.setSpan(new ForegroundColorSpan(selectedLabelColor), 0, StringExtensions.indexOf(selectedSpannable, ":", 0, false, 6) + 1, 33);
            SpannedString selectedSpanned = SpannedString.valueOf(selectedSpannable);
            view1.setText(selectedSpanned);
            view1.setContentDescription(selectedSpannable.toString());
            // Unlike the correct-answer label, the selected-answer text is also coloured by result
            // type.
            BindingAdapters.setTextColorForResult(view1, resultType);
            // Content descriptions mirror the plain text bound above, so accessibility services
            // read the same values.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(teacherName);
                this.mboundView11.setContentDescription(feedback);
                this.teacherNameLabel.setContentDescription(teacherName);
                this.pointsText.setContentDescription(description);
                this.questionText.setContentDescription(title);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains. That includes the initial value before
        // the constructor's invalidateAll.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any earlier bits with the one that forces a full
            // rebind.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAssessmentItem(QuestionResultUi.ChoiceQuestionResultUi choiceQuestionResultUi) {
        // The item is stored before the bit is set, so the pass triggered by requestRebind reads
        // the new value.
        this.assessmentItem = choiceQuestionResultUi;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 19 is the only one this binding accepts. Any other id returns false so the
        // caller knows it was not handled.
        if (variableId == 19) {
            setAssessmentItem((QuestionResultUi.ChoiceQuestionResultUi) variable);
            return true;
        }
        return false;
    }
}
