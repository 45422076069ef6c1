/*
 * Abstract data-binding base for a text-question result list item. It holds typed references to
 * the item's chip, avatar icon and text views, plus the bound TextQuestionResultUi. The subclass
 * fills these views when setQuestionItem is called and its bindings run. inflate creates the
 * concrete binding from the text_question_result_list_item layout.
 */
package assessment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import results.ui.QuestionResultUi;

public abstract class QuestionItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    /**
     * The last value given to setQuestionItem. It is read when the bindings execute.
     */
    public QuestionResultUi.TextQuestionResultUi questionItem;
    public final Chip chip;
    public final AppCompatImageView iconView;
    public final MaterialTextView answerLabel;
    public final MaterialTextView teacherNameLabel;
    public final MaterialTextView pointsText;
    public final MaterialTextView questionText;
    public final MaterialTextView explanationLabel;
    public final MaterialTextView explanationText;

    /**
     * Implementations store the item and schedule a rebind rather than updating views immediately.
     */
    public abstract void setQuestionItem(QuestionResultUi.TextQuestionResultUi questionItem);

    public QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip, AppCompatImageView iconView, MaterialTextView answerLabel, MaterialTextView teacherNameLabel, MaterialTextView pointsText, MaterialTextView questionText, MaterialTextView explanationLabel, MaterialTextView explanationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
        this.iconView = iconView;
        this.answerLabel = answerLabel;
        this.teacherNameLabel = teacherNameLabel;
        this.pointsText = pointsText;
        this.questionText = questionText;
        this.explanationLabel = explanationLabel;
        this.explanationText = explanationText;
    }

    /**
     * Inflates text_question_result_list_item through DataBindingUtil, which returns the binding
     * registered for that layout.
     */
    public static QuestionItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.text_question_result_list_item, root, attachToRoot);
    }
}
