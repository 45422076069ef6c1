/*
 * Declares the data-binding base for one assignment row inflated from assignment_list_item. Its
 * fields expose the row's views. Three bound variables hold the assignment, an AuthServiceUser
 * kept in mSubmission, and the list view model. The generated subclass implements the three
 * setters and turns them into view updates. inflate goes through DataBindingUtil for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.auth3.AuthServiceUser;
import app.classwork.ui.ClassworkListViewModel;

import assignments.AssignmentItem;

import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public abstract class AssignmentItemBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ExpandableAttachmentList attachmentList;
    public final MaterialButton bCollapse;
    public final MaterialButton bSubmit;
    public final Chip chip5;
    public final MaterialTextView mtvDueDate;
    public final ExpandableTextView mtvInstructions;
    public final MaterialTextView mtvPoints;
    public final TextView mtvTitle;
    public AssignmentItem.AssignmentUI2 mAssignment;
    /**
     * Holds an AuthServiceUser; the subclass reads only its isGuardian flag, to pick the submit
     * button label.
     */
    public AuthServiceUser mSubmission;
    /**
     * Assigned by setViewModel; the subclass reads it only when the submit button is clicked.
     */
    public ClassworkListViewModel mViewModel;

    /**
     * The first Chip and the ImageView arguments are not kept. chip5 takes the second Chip,
     * bCollapse the first MaterialButton and bSubmit the second.
     */
    public AssignmentItemBinding(Object obj, View view, int i, ExpandableAttachmentList expandableAttachmentList, MaterialButton materialButton, MaterialButton materialButton2, Chip chip, Chip chip2, ImageView imageView, MaterialTextView materialTextView, ExpandableTextView expandableTextView, MaterialTextView materialTextView2, TextView textView) {
        super(obj, view, i);
        this.attachmentList = expandableAttachmentList;
        this.bCollapse = materialButton;
        this.bSubmit = materialButton2;
        this.chip5 = chip2;
        this.mtvDueDate = materialTextView;
        this.mtvInstructions = expandableTextView;
        this.mtvPoints = materialTextView2;
        this.mtvTitle = textView;
    }

    public abstract void setAssignment(AssignmentItem.AssignmentUI2 assignmentUI2);

    public abstract void setSubmission(AuthServiceUser authServiceUser);

    public abstract void setViewModel(ClassworkListViewModel classworkListViewModel);

    public static AssignmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.branelor.southeastky.R.layout.assignment_list_item, root, attachToRoot);
    }
}
