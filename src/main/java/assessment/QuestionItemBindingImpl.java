/*
 * Binds a free-text question result to its list-item views. The data flow matches the
 * choice-question binding: the setter or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings then clears the bits under the lock and, if either is set, writes the item's
 * values into the views. Here a single answer string replaces the choice lists, and several fields
 * feed views whose names suggest other content.
 */
package assessment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding3.ViewBindings;

import com.branelor.southeastky.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import resultadapters.BindingAdapters;

import results.ui.QuestionResultUi;
import results.ui.TeacherUI;

import textadapters.TextBindingAdapter;

/**
 * Adds three views with no public field (the root layout, the feedback text and the source label)
 * to the base class's references.
 */
public class QuestionItemBindingImpl extends QuestionItemBinding {
    public final ConstraintLayout mboundView0;
    public final MaterialTextView mboundView11;
    public final MaterialTextView mboundView2;
    // Bit 0: questionItem changed, bit 1: invalidateAll
    public long mDirtyFlags = -1L;

    public QuestionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private QuestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order differs from the choice-question binding. Here answerLabel is slot 7,
        // teacherNameLabel slot 6 and pointsText slot 9, so each field points at a different
        // layout view.
        super(bindingComponent, root, 0, (Chip) bindings[1], (AppCompatImageView) bindings[8], (MaterialTextView) bindings[7], (MaterialTextView) bindings[6], (MaterialTextView) bindings[9], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[5]);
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
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionResultUi.TextQuestionResultUi item = questionItem;
        // Bits 0 and 1 are a new item or an invalidateAll. With neither set, nothing below changes
        // any view.
        long changed = dirtyFlags & 3L;
        String teacherName = null;
        int resultType = 0;
        String title;
        String description;
        String feedback;
        String answerText;
        boolean descriptionVisible;
        boolean feedbackVisible;
        String avatarUrl;
        boolean answerVisible;
        if (changed != 0L) {
            int itemResultType;
            TeacherUI reviewer;
            if (item != null) {
                title = item.title;
                description = item.description;
                itemResultType = item.resultType;
                reviewer = item.reviewer;
                feedback = item.feedback;
                answerText = item.answerText;
            } else {
                title = null;
                description = null;
                reviewer = null;
                feedback = null;
                answerText = null;
                itemResultType = 0;
            }
            // A null description, feedback or answer counts as not empty and stays visible. For
            // example, answerText null gives answerVisible true.
            boolean descriptionEmpty = description != null ? description.isEmpty() : false;
            if (reviewer != null) {
                teacherName = reviewer.name;
                avatarUrl = reviewer.avatarUrl;
            } else {
                avatarUrl = null;
            }
            boolean feedbackEmpty = feedback != null ? feedback.isEmpty() : false;
            boolean answerEmpty = answerText != null ? answerText.isEmpty() : false;
            descriptionVisible = !descriptionEmpty;
            feedbackVisible = !feedbackEmpty;
            answerVisible = !answerEmpty;
            // resultType starts at 0 and keeps that value unless a changed item supplies one. A
            // null item therefore also gives 0.
            resultType = itemResultType;
        } else {
            title = null;
            description = null;
            feedback = null;
            answerText = null;
            avatarUrl = null;
            answerVisible = false;
            descriptionVisible = false;
            feedbackVisible = false;
        }
        // Everything below runs only on a change, so each view is rebuilt from the values gathered
        // above.
        if (changed != 0L) {
            BindingAdapters.setChipColorForResult(this.chip, resultType);
            ViewBindings.setVisibilityFromBoolean(this.iconView, feedbackVisible);
            ViewBindings.loadAvatar(this.iconView, avatarUrl, teacherName, null, null, null);
            BindingAdapters.setRootBackgroundForResult(this.mboundView0, resultType);
            ViewBindings.setVisibilityFromBoolean(this.mboundView11, feedbackVisible);
            TextBindingAdapter.setText(this.mboundView11, feedback);
            BindingAdapters.bindSourceLabel(this.mboundView2, item);
            ViewBindings.setVisibilityFromBoolean(this.answerLabel, answerVisible);
            // answerLabel shows the answer text itself, with no template or span.
            TextBindingAdapter.setText(this.answerLabel, answerText);
            // teacherNameLabel follows answer visibility and takes its colour from the result
            // type.
            ViewBindings.setVisibilityFromBoolean(this.teacherNameLabel, answerVisible);
            BindingAdapters.setTextColorForResult(this.teacherNameLabel, resultType);
            ViewBindings.setVisibilityFromBoolean(this.pointsText, feedbackVisible);
            // pointsText shows the reviewer's name and follows feedback visibility, together with
            // the avatar icon.
            TextBindingAdapter.setText(this.pointsText, teacherName);
            ViewBindings.setVisibilityFromBoolean(this.questionText, descriptionVisible);
            // questionText shows the description and explanationLabel shows the title.
            TextBindingAdapter.setText(this.questionText, description);
            TextBindingAdapter.setText(this.explanationLabel, title);
            // explanationText gets no text here. Only its section visibility is set, from
            // answerVisible.
            BindingAdapters.setSectionVisibility(this.explanationText, answerVisible);
            // Each content description copies the text just bound to the same view. For example,
            // pointsText is described by the teacher name.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(teacherName);
                this.mboundView11.setContentDescription(feedback);
                this.answerLabel.setContentDescription(answerText);
                this.pointsText.setContentDescription(teacherName);
                this.questionText.setContentDescription(description);
                this.explanationLabel.setContentDescription(title);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Replaces all pending bits with the force-rebind bit, then schedules a pass.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public void setQuestionItem(QuestionResultUi.TextQuestionResultUi textQuestionResultUi) {
        this.questionItem = textQuestionResultUi;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Property 19 is announced before the rebind is requested.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 19 is accepted. Other ids return false.
        if (variableId == 19) {
            setQuestionItem((QuestionResultUi.TextQuestionResultUi) variable);
            return true;
        }
        return false;
    }
}
