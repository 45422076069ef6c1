/*
 * Binds the submit-assignment screen's views to a SubmitAssignmentViewModel and uses a long of
 * dirty-flag bits so each pass redoes only the parts whose inputs changed. The LiveData sources
 * are registered under local ids 0 to 4 inside executeBindings. When one of them changes,
 * onFieldChange sets the matching bit, and setViewModel sets bit 32. executeBindings then takes
 * and clears those flags under the object lock, reads the current LiveData values and writes text,
 * visibility, chip colour and listeners. Clicks on the assignment card and on the toolbar's
 * navigation icon come back through _internalCallbackOnClick and are passed to the view model.
 */
package app.submit_assignment.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.app.submit_assignment.AssignmentUI;
import com.branelor.app.submit_assignment.SubmissionUI;
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.HaveQuestionView;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.core_ui.customviews.WaitProgress;
import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import app.attachment.ui.AttachmentUI;
import app.attachments3.AttachmentBindingsKt;
import callback.ClickListener;
import app.submitassignment.SubmissionStatus;
import app.submitassignment.SubmitAssignmentViewModel;
import app.ui.binding3.ViewBindings;
import app.ui.text.TextBindingAdapter;
import app.auth3.AuthServiceUser;

import java.util.List;

/**
 * Acts as its own click callback, so both listeners below report back here with a numeric source
 * id.
 */
public class SubmitAssignmentBindingImpl2 extends SubmitAssignmentBinding implements ClickListener.Callback {

    /**
     * Built with source id 2 and attached to the assignment card; its clicks reach case 2 of
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener cardClickListener;
    /**
     * Built with source id 1 and attached as the toolbar navigation listener; its clicks reach
     * case 1 of _internalCallbackOnClick.
     */
    public final View.OnClickListener backClickListener;
    /**
     * One bit per input: 1 room info, 2 title, 4 dialog flag, 8 assignment, 16 submit mode, 32
     * view model, 64 (0x40) full rebind. Each bit is read and written only inside
     * synchronized(this).
     */
    public long pendingDirtyFlags;

    /**
     * Maps view ids to fixed slots 11 to 24 of the array that mapBindings builds; the constructor
     * reads slots 0 to 24 of that array.
     */
    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.appBarLayout, 11);
        VIEW_INDEXES.put(R.id.cv_assignment_details, 12);
        VIEW_INDEXES.put(R.id.barrier1, 13);
        VIEW_INDEXES.put(R.id.iv_clock, 14);
        VIEW_INDEXES.put(R.id.tv_your_submission_label, 15);
        VIEW_INDEXES.put(R.id.tv_submission_response, 16);
        VIEW_INDEXES.put(R.id.rv_attachments, 17);
        VIEW_INDEXES.put(R.id.tv_graded_label, 18);
        VIEW_INDEXES.put(R.id.tv_grade, 19);
        VIEW_INDEXES.put(R.id.tv_teacher_feedback_label, 20);
        VIEW_INDEXES.put(R.id.tv_teacher_feedback, 21);
        VIEW_INDEXES.put(R.id.tv_submission_history_label, 22);
        VIEW_INDEXES.put(R.id.iv_submission_dropdown_arrow, 23);
        VIEW_INDEXES.put(R.id.have_question_view, 24);
    }

    /**
     * Comes from slot 9 and receives cardClickListener during a full rebind.
     */
    public final MaterialCardView assignmentCard;
    /**
     * Comes from slot 7 and is a separate view from the inherited submissionCard (slot 8). This
     * one follows read-only room info, while the inherited one follows the grade.
     */
    public final MaterialCardView submissionCard;

    public SubmitAssignmentBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // The 25 passed here is the array size and must cover the highest slot read in the other
        // constructor, which is 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, SubmitAssignmentBindingImpl2.VIEW_INDEXES));
    }

    private SubmitAssignmentBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many local observable fields to track, matching case ids
        // 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6, (AppBarLayout) bindings[11], (ExpandableAttachmentList) bindings[5], (Chip) bindings[4], (Barrier) bindings[13], (MaterialCardView) bindings[12], (MaterialCardView) bindings[8], (HaveQuestionView) bindings[24], (ImageView) bindings[14], (ImageView) bindings[23], (WaitProgress) bindings[10], (RecyclerView) bindings[17], (MaterialToolbar) bindings[1], (TextView) bindings[6], (TextView) bindings[19], (TextView) bindings[18], (ExpandableTextView) bindings[3], (TextView) bindings[22], (MaterialTextView) bindings[16], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[2], (MaterialTextView) bindings[15]);
        // Starts with every bit set; invalidateAll at the end replaces this with only the
        // full-rebind bit 0x40.
        this.pendingDirtyFlags = -1L;
        // Clearing the tags on the bound views lets them keep no layout tag once the bindings have
        // been mapped.
        this.attachmentList.setTag(null);
        this.statusChip.setTag(null);
        super.submissionCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submissionCard = (MaterialCardView) bindings[7];
        this.submissionCard.setTag(null);
        this.assignmentCard = (MaterialCardView) bindings[9];
        this.assignmentCard.setTag(null);
        this.progress.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.timeText.setTag(null);
        // Tagging the root with this binding lets the root view be used later to look up its
        // binding.
        root.setTag(R.id.dataBinding, this);
        this.cardClickListener = new ClickListener(this, 2);
        this.backClickListener = new ClickListener(this, 1);
        // Sets flag 0x40, so the first executeBindings runs every branch, because each branch mask
        // includes 0x40.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 45 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows it was not set.
        if (45 == variableId) {
            setViewModel((SubmitAssignmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each case matches the local id passed to updateLiveDataRegistration and ORs in the bit 1 <<
     * localFieldId. Only fieldId 0 marks a change; any other fieldId, or a local id above 5,
     * returns false and leaves the flags as they were.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        switch (localFieldId) {
            case 0: {
                LiveData<AuthServiceUser> vmRoomInfoLive = (LiveData<AuthServiceUser>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingDirtyFlags |= 1L;
                    }
                    handled = true;
                    return handled;
                }
                return handled;
            }
            case 1: {
                LiveData<String> vmTitleLive = (LiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingDirtyFlags |= 2L;
                    }
                    handled = true;
                    return handled;
                }
                return handled;
            }
            case 2: {
                LiveData<Boolean> vmShowDialogLive = (LiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingDirtyFlags |= 4L;
                    }
                    handled = true;
                    return handled;
                }
                return handled;
            }
            case 3: {
                LiveData<AssignmentUI> vmAssignmentLive = (LiveData<AssignmentUI>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingDirtyFlags |= 8L;
                    }
                    handled = true;
                    return handled;
                }
                return handled;
            }
            case 4: {
                LiveData<SubmissionStatus> vmSubmitMode = (LiveData<SubmissionStatus>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingDirtyFlags |= 16L;
                    }
                    handled = true;
                    return handled;
                }
                return handled;
            }
            case 5: {
                SubmitAssignmentViewModel vmAssignmentUI = (SubmitAssignmentViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingDirtyFlags |= 32L;
                    }
                    handled = true;
                    return handled;
                }
                return handled;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source ids come from the ClickListener instances built in the constructor: 1 is the
        // toolbar back icon and 2 is the assignment card.
        switch (sourceId) {
            case 1: {
                // A back click does nothing while no view model is set.
                SubmitAssignmentViewModel vmHasChanges = this.mViewModel;
                boolean hasViewModel = (vmHasChanges) != null;
                if (hasViewModel) {
                    vmHasChanges.updateHasChanges();
                    return;
                }
                return;
            }
            // Each null along the chain ends the click silently. For example, if assignmentLive
            // holds no value yet, nothing is submitted. Otherwise the current assignment's
            // submission is passed to submit.
            case 2: {
                SubmitAssignmentViewModel vmSubmit = this.mViewModel;
                boolean hasViewModel = (vmSubmit) != null;
                if (!hasViewModel) return;

                LiveData<AssignmentUI> assignmentLive = vmSubmit.assignmentLive;
                boolean hasAssignmentLive = (assignmentLive) != null;
                if (!hasAssignmentLive) return;

                AssignmentUI assignment = assignmentLive.getValue();
                boolean hasAssignment = (assignment) != null;
                if (!hasAssignment) return;

                vmSubmit.submit(assignment.getSubmission());
                return;
            }
        }
    }

    @Override
    public void setViewModel(SubmitAssignmentViewModel submitAssignmentViewModel) {
        this.mViewModel = submitAssignmentViewModel;
        synchronized (this) {
            pendingDirtyFlags |= 32L;
        }
        // Bit 32 belongs to every branch mask in executeBindings, so a new view model re-reads
        // every LiveData and re-registers the observers on the new instances.
        notifyPropertyChanged(45);
        requestRebind();
    }

    /**
     * This part runs on one pass of the binding; inputs that change while it runs set bits again
     * and queue another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives after this
        // block is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0L;
        }

        SubmitAssignmentViewModel vm = this.mViewModel;
        List<AttachmentUI> attachments = null;
        LiveData<AuthServiceUser> roomInfoLive = null;
        boolean submissionCardVisible = false;
        LiveData<String> titleLive = null;
        String toolbarTitle = null;
        LiveData<Boolean> showDialogLive = null;
        Boolean showDialog = null;
        LiveData<AssignmentUI> assignmentLive = null;
        String formattedDueDate = null;
        String instructions = null;
        String title = null;
        SubmissionUI submission = null;
        LiveData<SubmissionStatus> submitModeLive = null;
        int chipColor = 0;
        boolean isGraded = false;
        String submitModeText = null;
        String grade;
        SubmissionStatus submitMode;
        boolean showSubmitButton = false;
        boolean attachmentsVisible = false;
        boolean instructionsVisible = false;
        AssignmentUI assignment;
        boolean attachmentsEmpty;
        boolean instructionsEmpty;

        // 0x7f covers bits 1 to 64, so any pending input enters the value-reading section.
        // Example: only a title change gives 0x02, which matches just the 0x62 branch and later
        // updates only the toolbar title.
        if ((dirtyFlags & 0x7f) != 0) {

            // Runs for a room-info change (1), a new view model (32) or a full rebind (64).
            if ((dirtyFlags & 0x61) != 0) {

                if (vm != null) {
                    roomInfoLive = vm.roomInfoLive;
                }
                // Registering even when roomInfoLive is null releases any observer left on a
                // previous view model's LiveData.
                updateLiveDataRegistration(0, roomInfoLive);

                AuthServiceUser roomInfo = null;
                if (roomInfoLive != null) {
                    roomInfo = roomInfoLive.getValue();
                }
                // Missing room info counts as not read-only, so the submission card stays visible
                // until a value says otherwise.
                boolean readOnly = false;
                if (roomInfo != null) {
                    readOnly = roomInfo.isReadOnly();
                }
                submissionCardVisible = !readOnly;
            }

            if ((dirtyFlags & 0x62) != 0) {

                if (vm != null) {
                    titleLive = vm.titleLive;
                }
                updateLiveDataRegistration(1, titleLive);

                if (titleLive != null) {
                    toolbarTitle = titleLive.getValue();
                }
            }

            if ((dirtyFlags & 0x64) != 0) {

                if (vm != null) {
                    showDialogLive = vm.showDialogLive;
                }
                updateLiveDataRegistration(2, showDialogLive);

                if (showDialogLive != null) {
                    showDialog = showDialogLive.getValue();
                }
            }

            // All assignment-derived values are computed together, because the views written under
            // 0x68 below depend on the same AssignmentUI.
            if ((dirtyFlags & 0x68) != 0) {

                if (vm != null) {
                    assignmentLive = vm.assignmentLive;
                }
                updateLiveDataRegistration(3, assignmentLive);

                assignment = null;
                if (assignmentLive != null) {
                    assignment = assignmentLive.getValue();
                }
                if (assignment != null) {
                    formattedDueDate = assignment.getFormattedDueDate();
                    attachments = assignment.getAttachments();
                    title = assignment.getTitle();
                    submission = assignment.getSubmission();
                    instructions = assignment.getInstructions();
                }
                // A null list or null instructions count as not empty, so those views stay visible
                // and receive null.
                attachmentsEmpty = false;
                if (attachments != null) {
                    attachmentsEmpty = attachments.isEmpty();
                }
                grade = null;
                if (submission != null) {
                    grade = submission.getGrade();
                }
                instructionsEmpty = false;
                if (instructions != null) {
                    instructionsEmpty = instructions.isEmpty();
                }
                attachmentsVisible = !attachmentsEmpty;
                instructionsVisible = !instructionsEmpty;
                // The inherited submission card hides only when the grade is an empty string.
                // Grade null gives true, "" gives false, and "A" gives true.
                showSubmitButton = !(grade != null ? grade.isEmpty() : false);
            }

            // When submitMode is null, isGraded and isReviewed are both false, the chip text is
            // null and the error colour is chosen.
            if ((dirtyFlags & 0x70) != 0) {

                if (vm != null) {
                    submitModeLive = vm.submitMode;
                }
                updateLiveDataRegistration(4, submitModeLive);

                submitMode = null;
                if (submitModeLive != null) {
                    submitMode = submitModeLive.getValue();
                }
                // Only Graded makes the status chip visible below, while Reviewed or Graded both
                // select the teal colour.
                isGraded = submitMode == SubmissionStatus.Graded;
                boolean isReviewed = submitMode == SubmissionStatus.Reviewed;

                if ((dirtyFlags & 0x70) != 0) {

                    if (isReviewed) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                submitModeText = null;
                if (submitMode != null) {
                    submitModeText = submitMode.toString();
                }

                if (isReviewed || isGraded) {
                    chipColor = getColorFromResource(this.statusChip, R.color.teal60);
                } else {
                    chipColor = getColorFromResource(this.statusChip, R.color.colorError);
                }
            }
        }

        // These writes share the 0x68 mask with the computation above, so they never see values
        // left over from a pass that skipped it.
        if ((dirtyFlags & 0x68) != 0) {

            ViewBindings.setVisibilityFromBoolean(this.attachmentList, attachmentsVisible);
            AttachmentBindingsKt.bindAttachments(this.attachmentList, attachments);
            // This targets the inherited submissionCard (slot 8), not the field of the same name
            // declared in this class.
            ViewBindings.setVisibilityFromBoolean(super.submissionCard, showSubmitButton);
            // titleText receives the formatted due date and timeText receives the title, exactly
            // as the getters used above return them.
            TextBindingAdapter.setText(this.titleText, formattedDueDate);
            ViewBindings.setVisibilityFromBoolean(this.descriptionText, instructionsVisible);
            TextBindingAdapter.setText(this.descriptionText, instructions);
            TextBindingAdapter.setText(this.timeText, title);
            // Copies the same strings into the content descriptions so accessibility services read
            // what is shown.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(formattedDueDate);
                this.descriptionText.setContentDescription(instructions);
                this.timeText.setContentDescription(title);
            }
        }

        // Chip visibility, text and background are applied together from the submit-mode values
        // computed under the same mask.
        if ((dirtyFlags & 0x70) != 0) {

            ViewBindings.setVisibilityFromBoolean(this.statusChip, isGraded);
            TextBindingAdapter.setText(this.statusChip, submitModeText);
            this.statusChip.setChipBackgroundColor(ColorStateList.valueOf(chipColor));
        }

        // Uses this class's submissionCard field (slot 7), which follows the read-only flag from
        // room info.
        if ((dirtyFlags & 0x61) != 0) {

            ViewBindings.setVisibilityFromBoolean(this.submissionCard, submissionCardVisible);
        }

        // Listeners are attached only on a full rebind. invalidateAll in the constructor sets that
        // bit, so the first pass always attaches them.
        if ((dirtyFlags & 0x40) != 0) {

            this.assignmentCard.setOnClickListener(this.cardClickListener);
            this.toolbar.setNavigationOnClickListener(this.backClickListener);
        }

        // showDialog is the raw Boolean from the LiveData and can be null before a value is
        // posted.
        if ((dirtyFlags & 0x64) != 0) {

            ViewBindings.setVisibilityFromBoolean(this.progress, showDialog);
        }

        // A title change affects only the toolbar title; no other view reads titleLive.
        if ((dirtyFlags & 0x62) != 0) {

            this.toolbar.setTitle(toolbarTitle);
        }
    }

    /**
     * Any nonzero bit, including one set by onFieldChange after a pass, means a rebind is still
     * owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x40 alone is enough to run every branch of
            // executeBindings.
            this.pendingDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
