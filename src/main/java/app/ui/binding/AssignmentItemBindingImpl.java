/*
 * Binds one assignment row. Each setter stores its value and sets a bit in mDirtyFlags, and
 * executeBindings reads and clears the bits to update only what they affect. Bit 1 is the
 * assignment, bit 2 the user held in mSubmission, bit 4 the view model, and bit 8 a full
 * invalidation that also attaches the click listener. The assignment fills the title,
 * instructions, attachments, points and due date. Its submission status, overridden by the user's
 * guardian flag, picks the submit button label, and on click the view model navigates by that same
 * status.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import app.submitassignment.ViewAssignment;
import app.submitassignment.SubmitAssignmentAction;
import app.attachment.ui.AttachmentUI;
import app.auth3.AuthServiceUser;
import app.classwork.ui.ClassworkListViewModel;
import app.di3.Event;
import app.handlers.DateFormatter;
import app.ui.binding3.ViewBindings;

import assignments.AssignmentItem;

import callback.ClickListener;

import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;


import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class AssignmentItemBindingImpl extends AssignmentItemBinding implements ClickListener.Callback {
    /**
     * Gives chip4, b_collapse and iv_clock their binding slots; slots 0 to 7 are the views with
     * expressions, and slot 0 holds the card.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final View.OnClickListener clickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.chip4, 8);
        sparseIntArray.put(R.id.b_collapse, 9);
        sparseIntArray.put(R.id.iv_clock, 10);
    }

    public AssignmentItemBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 11 slots: one past the highest index used, which is 10.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, null, sViewsWithIds));
    }

    private AssignmentItemBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 0 observed fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(dataBindingComponent, root, 0, (ExpandableAttachmentList) bindings[4], (MaterialButton) bindings[9], (MaterialButton) bindings[6], (Chip) bindings[8], (Chip) bindings[1], (ImageView) bindings[10], (MaterialTextView) bindings[7], (ExpandableTextView) bindings[3], (MaterialTextView) bindings[5], (TextView) bindings[2]);
        // -1 marks everything dirty until invalidateAll narrows it to bit 8.
        this.mDirtyFlags = -1L;
        this.attachmentList.setTag(null);
        this.bSubmit.setTag(null);
        this.chip5.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.mtvDueDate.setTag(null);
        this.mtvInstructions.setTag(null);
        this.mtvPoints.setTag(null);
        this.mtvTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AssignmentItem.AssignmentUI2 assignment = mAssignment;
        AuthServiceUser submission = mSubmission;
        // 0xb is bits 1, 2 and 8: the button label depends on the assignment and the user, but not
        // on the view model.
        long submitFlags = 0xbL & dirtyFlags;
        AssignmentItem.AssignmentSubmissionUI submissionState;
        String title;
        String instructions;
        boolean showChip;
        boolean hasAttachments;
        boolean hasInstructions;
        boolean hasPoints;
        if (submitFlags != 0L) {
            if (assignment != null) {
                submissionState = assignment.getSubmission();
            } else {
                submissionState = null;
            }
            // Mask 9 is bits 1 and 8, so the row content is recomputed only for a new assignment
            // or a full rebind.
            if ((dirtyFlags & 9L) != 0L) {
                List<AttachmentUI> attachments;
                String maxPoints;
                if (assignment != null) {
                    title = assignment.getTitle();
                    attachments = assignment.getAttachments();
                    instructions = assignment.getInstructions();
                    showChip = assignment.isOverdue();
                    maxPoints = assignment.getMaxPoints();
                } else {
                    maxPoints = null;
                    instructions = null;
                    showChip = false;
                    title = null;
                    attachments = null;
                }
                // A null list, string or points value counts as present; only an empty one gives
                // false. E.g. null instructions leave that view visible.
                boolean noAttachments = attachments != null ? attachments.isEmpty() : false;
                boolean noInstructions = instructions != null ? instructions.isEmpty() : false;
                boolean noPoints = maxPoints != null ? maxPoints.isEmpty() : false;
                hasAttachments = !noAttachments;
                hasInstructions = !noInstructions;
                hasPoints = !noPoints;
            } else {
                hasPoints = false;
                hasAttachments = false;
                instructions = null;
                showChip = false;
                title = null;
                hasInstructions = false;
            }
        } else {
            hasPoints = false;
            hasAttachments = false;
            instructions = null;
            showChip = false;
            submissionState = null;
            title = null;
            hasInstructions = false;
        }
        if ((9L & dirtyFlags) != 0L) {
            ViewBindings.setVisible(attachmentList, hasAttachments);
            ViewBindings.setVisible(chip5, showChip);
            TextView dueDateView = mtvDueDate;
            Intrinsics.checkNotNullParameter(dueDateView, "view");
            // The assignment must be set before any pass that includes bit 1 or 8, or this check
            // throws.
            Intrinsics.checkNotNullParameter(assignment, "assignment");
            Resources resources = dueDateView.getResources();
            Object[] formatArgs = new Object[2];
            // A missing due date becomes null before formatting.
            String dueDate = assignment.getDueOn() != null ? DateFormatter.format(assignment.getDueOn().getTime()) : null;
            formatArgs[0] = DateFormatter.formatDate(dueDate, false, 1);
            formatArgs[1] = DateFormatter.formatTime(dueDate);
            dueDateView.setText(resources.getString(R.string.due_date, formatArgs));
            ViewBindings.setVisible(mtvInstructions, hasInstructions);
            TextBindingAdapter.setText(mtvInstructions, instructions);
            // When maxPoints is empty the view is hidden here, and the block below leaves its
            // earlier text in place.
            ViewBindings.setVisible(mtvPoints, hasPoints);
            TextView pointsView = mtvPoints;
            Intrinsics.checkNotNullParameter(pointsView, "view");
            // parseInt picks the plural form, so maxPoints must be digits. E.g. "25" bolds the
            // first two characters of the plural text.
            if (assignment.getMaxPoints().length() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(pointsView.getResources()
                        .getQuantityString(R.plurals.points, Integer.parseInt(assignment.getMaxPoints()), assignment.getMaxPoints()));
                builder.setSpan(new StyleSpan(1), 0, assignment.getMaxPoints().length(), 33);
                SpannedString spanned = SpannedString.valueOf(builder);
                Intrinsics.checkNotNullExpressionValue(spanned, "valueOf(this)");
                pointsView.setText(spanned);
                pointsView.setContentDescription(builder.toString());
            }
            TextBindingAdapter.setText(mtvTitle, title);
            // Only the title gets a content description here, and only on build SDK 4 or newer.
            if (getBuildSdkInt() >= 4) {
                mtvTitle.setContentDescription(title);
            }
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Attached only on a full rebind; at click time it reads whatever assignment and view
            // model are set then.
            bSubmit.setOnClickListener(clickListener);
        }
        if (submitFlags != 0L) {
            Button button = bSubmit;
            Intrinsics.checkNotNullParameter(button, "view");
            // submissionState comes from the assignment, so any pass with bit 1, 2 or 8 needs an
            // assignment with a submission, or this throws.
            Intrinsics.checkNotNullParameter(submissionState, "submission");
            // A guardian always sees view. Otherwise ordinal 0 gives submit, 1 and 2 give
            // resubmit, 3 gives view submission, and any other ordinal keeps the previous label.
            if (submission != null && submission.isGuardian()) {
                button.setText(button.getResources().getText(R.string.view));
            } else {
                int ordinal = submissionState.getStatus().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        if (ordinal == 3) {
                            button.setText(button.getResources().getText(R.string.view_submission));
                        }
                    } else {
                        button.setText(button.getResources().getText(R.string.resubmit));
                    }
                } else {
                    button.setText(button.getResources().getText(R.string.submit));
                }
            }
        }
    }

    @Override // BindingClickListener.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        AssignmentItem.AssignmentUI2 assignment = this.mAssignment;
        ClassworkListViewModel classworkListViewModel = this.mViewModel;
        if (classworkListViewModel != null) {
            Objects.requireNonNull(classworkListViewModel);
            Intrinsics.checkNotNullParameter(assignment, "item");
            int ordinal = assignment.getSubmission().getStatus().ordinal();
            if (!(ordinal == 0 || ordinal == 1 || ordinal == 2)) {
                if (ordinal == 3) {
                    String assignmentId = assignment.getId();
                    Intrinsics.checkNotNullParameter(assignmentId, "assignmentId");
                    ViewAssignment viewAssignmentAction = new ViewAssignment(assignmentId);
                    classworkListViewModel.navigate(viewAssignmentAction);
                }
            } else {
                String assignmentId = assignment.getId();
                Intrinsics.checkNotNullParameter(assignmentId, "assignmentId");
                SubmitAssignmentAction submitAssignmentAction = new SubmitAssignmentAction(assignmentId);
                classworkListViewModel.navigate(submitAssignmentAction);
            }
        }
    }

    @Override // app.ui.binding.AssignmentItemBinding
    public void setAssignment(AssignmentItem.AssignmentUI2 assignment) {
        this.mAssignment = assignment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // app.ui.binding.AssignmentItemBinding
    public void setSubmission(AuthServiceUser submission) {
        this.mSubmission = submission;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override // app.ui.binding.AssignmentItemBinding
    public void setViewModel(ClassworkListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setAssignment((AssignmentItem.AssignmentUI2) variable);
        } else if (43 == variableId) {
            setSubmission((AuthServiceUser) variable);
        } else if (45 == variableId) {
            setViewModel((ClassworkListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 passes masks 0xb, 9 and 8, so every view and the listener are rebound.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
}
