/*
 * Declares the data-binding base for one assessment row inflated from the assessment_list_item
 * layout. It exposes the row's views as fields and holds the two bound variables: the assessment
 * and the list view model. The generated subclass fills the fields and turns setAssessment and
 * setViewModel into view updates. inflate goes through DataBindingUtil for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.classwork.ui.ClassworkListViewModel;

import assignments.AssignmentItem;

import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public abstract class AssessmentItemBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final Chip chip5;
    public final MaterialButton mbAction;
    public final MaterialTextView mtvDueDate;
    public final ExpandableTextView mtvInstructions;
    public final MaterialTextView mtvPoints;
    public final MaterialTextView mtvQuestionCount;
    public final TextView mtvTitle;
    /**
     * Assigned only by the subclass's setAssessment, which also marks the row for rebinding; it is
     * read both when binding and when the action button is clicked.
     */
    public AssignmentItem.AssessmentUI mAssessment;
    /**
     * Assigned by setViewModel; supplies the current-user flow for binding and the navigate target
     * on click.
     */
    public ClassworkListViewModel mViewModel;

    /**
     * The first Chip and the ImageView arguments are accepted but not kept; chip5 is the second
     * Chip argument.
     */
    public AssessmentItemBinding(Object obj, View view, int i, MaterialButton materialButton, Chip chip, Chip chip2, ImageView imageView, MaterialTextView materialTextView, ExpandableTextView expandableTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, TextView textView) {
        super(obj, view, i);
        this.mbAction = materialButton;
        this.chip5 = chip2;
        this.mtvDueDate = materialTextView;
        this.mtvInstructions = expandableTextView;
        this.mtvPoints = materialTextView2;
        this.mtvQuestionCount = materialTextView3;
        this.mtvTitle = textView;
    }

    public abstract void setAssessment(AssignmentItem.AssessmentUI assessmentUI);

    public abstract void setViewModel(ClassworkListViewModel classworkListViewModel);

    public static AssessmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.assessment_list_item, root, attachToRoot);
    }
}
