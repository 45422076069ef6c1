/*
 * Keeps the assignment submission screen in step with SubmitAssignmentViewModel. Each observed
 * LiveData has a local field id; when one changes, a bit is set in mDirtyFlags and a rebind is
 * requested. executeBindings then reads those bits, re-reads only the affected LiveData values and
 * pushes them into the views. Clicks go the other way: ClickListener instances call
 * _internalCallbackOnClick with a source id, which dispatches to the view model. Text typed into
 * answerInput is written back to messageText by an inverse listener. Views show empty values until
 * a model is supplied through setViewModel or setVariable.
 */
package app.submit_assignment.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.app.submit_assignment.AssignmentUI;
import com.branelor.app.submit_assignment.SubmissionUI;
import com.branelor.app.submit_assignment.TeacherUI;
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.HaveQuestionView;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.core_ui.customviews.WaitProgress;
import com.branelor.southeastky.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.submitassignment.SubmissionStatus;
import app.submitassignment.SubmitAssignmentViewModel;
import app.submitassignment.SubmitFormCoroutine;
import app.attachment.ui.AttachmentUI;
import app.auth3.AuthServiceUser;
import app.attachments3.AttachmentBindingsKt;
import app.ui.binding3.ViewBindings;
import callback.ClickListener;

import java.util.Collection;
import java.util.List;

public class SubmitAssignmentBindingImpl extends AssignmentDetailsBinding implements ClickListener.Callback {

    /**
     * Maps view ids to slots in the bindings array for views reached by id. mapBindings places
     * them at slots 17 to 28, and the remaining slots are found by mapBindings from the layout
     * itself.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 17);
        sViewsWithIds.put(R.id.cv_assignment_details, 18);
        sViewsWithIds.put(R.id.barrier1, 19);
        sViewsWithIds.put(R.id.iv_clock, 20);
        sViewsWithIds.put(R.id.tv_your_submission_label, 21);
        sViewsWithIds.put(R.id.tv_submission_response_label, 22);
        sViewsWithIds.put(R.id.til_submission_response, 23);
        sViewsWithIds.put(R.id.rv_attachments, 24);
        sViewsWithIds.put(R.id.b_add_attach, 25);
        sViewsWithIds.put(R.id.tv_submission_history_label, 26);
        sViewsWithIds.put(R.id.iv_submission_dropdown_arrow, 27);
        sViewsWithIds.put(R.id.have_question_view, 28);
    }

    // views
    @NonNull
    public final MaterialCardView mboundView10;
    /**
     * Clicking this card runs source id 2, which submits the current assignment's submission.
     */
    @NonNull
    public final MaterialCardView mboundView12;
    /**
     * Shown or hidden together with mboundView10 by the guardian check in executeBindings.
     */
    @NonNull
    public final LinearLayout mboundView13;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback13;
    /**
     * Toolbar navigation click, source id 1, which calls goBack.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Submit button click, source id 4, which runs the attachment check before submitting.
     */
    @Nullable
    public final View.OnClickListener mCallback15;
    /**
     * Cancel button click, source id 3, which calls goBack just like the toolbar.
     */
    @Nullable
    public final View.OnClickListener mCallback14;
    /**
     * Reverse half of the two-way text binding for answerInput: on each text change it copies the
     * field's text into viewModel.messageText. It does nothing while no view model or no
     * messageText is present. Setting the value fires bit 0x1, and the next rebind pushes the same
     * string back through TextViewBindingAdapter.setText, which leaves unchanged text alone, so
     * the round trip stops there.
     */
    public InverseBindingListener answerInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.messageText
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(answerInput);
            SubmitAssignmentViewModel viewModel = SubmitAssignmentBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelMessageText = viewModel.messageText;
                // viewModel.messageText != null
                boolean viewModelMessageTextJavaLangObjectNull = viewModelMessageText != null;
                if (viewModelMessageTextJavaLangObjectNull) {
                    viewModelMessageText.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and returns 29 view slots, indices 0 to 28, which the
     * private constructor unpacks by index.
     */
    public SubmitAssignmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private SubmitAssignmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, ids 0 to 6 as handled in onFieldChange. The
        // casts hand each slot to the base class in its constructor order.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.branelor.core_ui.HaveQuestionView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (com.branelor.core_ui.customviews.WaitProgress) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.branelor.core_ui.customviews.ExpandableTextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            );
        // Clear the tags that mapBindings used to locate these views now that direct references
        // are held.
        this.attachmentList.setTag(null);
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.lateChip.setTag(null);
        this.answerInput.setTag(null);
        this.avatarImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (com.google.android.material.card.MaterialCardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.google.android.material.card.MaterialCardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.progress.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.dueDateText.setTag(null);
        this.timeText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Each ClickListener forwards its click to _internalCallbackOnClick with the number given
        // here, so the ids 1 to 4 must match the branches there.
        mCallback13 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback15 = new ClickListener(this, 4);
        mCallback14 = new ClickListener(this, 3);
        // Sets bit 0x80 so the first executeBindings subscribes to every LiveData and wires every
        // listener.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 is the variable id for viewModel. Any other id returns false so the caller knows the
        // variable was not taken.
        if (45 == variableId) {
            setViewModel((SubmitAssignmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Called when an observed object changes. The case number is the local field id; ids 0 to 5
     * are the ones passed to updateLiveDataRegistration in executeBindings. Each handler maps its
     * id to one dirty bit, from 0x1 for id 0 up to 0x40 for id 6.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelRoomInfoLive((LiveData<AuthServiceUser>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleLive((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDialogLive((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAssignmentLive((LiveData<AssignmentUI>) object, fieldId);
            case 5 :
                return onChangeViewModelSubmitMode((LiveData<SubmissionStatus>) object, fieldId);
            case 6 :
                return onChangeViewModel((SubmitAssignmentViewModel) object, fieldId);
        }
        // Unknown local field ids return false and request no rebind.
        return false;
    }
    /**
     * Only fieldId 0, a change to the value as a whole, sets the bit. Returning true tells the
     * base class to schedule a rebind, while false leaves the views untouched.
     */
    private boolean onChangeViewModelMessageText(MutableLiveData<String> ViewModelMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for roomInfoLive, which owns bit 0x2 and drives the guardian-only visibility.
     */
    private boolean onChangeViewModelRoomInfoLive(LiveData<AuthServiceUser> ViewModelRoomInfoLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for titleLive with bit 0x4, which feeds the toolbar title.
     */
    private boolean onChangeViewModelTitleLive(LiveData<String> ViewModelTitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for showDialogLive with bit 0x8, which feeds the progress visibility.
     */
    private boolean onChangeViewModelShowDialogLive(LiveData<Boolean> ViewModelShowDialogLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for assignmentLive with bit 0x10, which feeds the assignment details, avatar,
     * attachments and buttons.
     */
    private boolean onChangeViewModelAssignmentLive(LiveData<AssignmentUI> ViewModelAssignmentLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for submitMode with bit 0x20, which feeds lateChip and the submit button label.
     */
    private boolean onChangeViewModelSubmitMode(LiveData<SubmissionStatus> ViewModelSubmitMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is inside every group mask in executeBindings, so a change here refreshes every
     * view-model-driven view.
     */
    private boolean onChangeViewModel(SubmitAssignmentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them under the lock, so changes that arrive during this
     * pass are kept for the next one. Each group mask is its own bit plus 0x40 (view model) and
     * 0x80 (invalidate all). For example, 0xd0 is 0x10 | 0x40 | 0x80, so the assignment views
     * refresh when assignmentLive changes, when the model is replaced, or after invalidateAll.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmitAssignmentViewModel viewModel = this.mViewModel;
        // These locals start as null, false or 0, so a dirty group whose model or LiveData is
        // missing binds those defaults into its views.
        String viewModelMessageTextGetValue = null;
        Boolean viewModelShowDialogLiveGetValue = null;
        String viewModelTitleLiveGetValue = null;
        String viewModelSubmitModeGetValue_toString = null;
        int lateChipColor = 0;
        boolean viewModelRoomInfoLiveGetValueIsGuardianBoolean = false;
        boolean viewModelSubmitModeGetValueJavaLangObjectOverdue = false;
        List<AttachmentUI> viewModelAssignmentLiveGetValueAttachments = null;
        String viewModelAssignmentLiveGetValueTeacherFullName = null;
        String viewModelAssignmentLiveGetValueTeacherAvatarUrl = null;
        String viewModelAssignmentLiveGetValueTitle = null;
        String viewModelAssignmentLiveGetValueCreateDate = null;
        String viewModelAssignmentLiveGetValueDueDate = null;
        String viewModelAssignmentLiveGetValueInstructions = null;
        boolean viewModelAssignmentLiveGetValueReviewedBoolean = false;
        boolean viewModelAssignmentLiveGetValueInstructionsJavaLangStringEmpty = false;

        // 0xff covers bits 0 to 7; the higher bits are only ever set on the local copy during this
        // pass.
        if ((dirtyFlags & 0xffL) != 0) {

                if ((dirtyFlags & 0xc1L) != 0) {
                        MutableLiveData<String> viewModelMessageText = null;
                        if (viewModel != null) {
                            // read viewModel.messageText
                            viewModelMessageText = viewModel.messageText;
                        }
                        // Re-registers local field 0 on the current LiveData and drops the
                        // observer on any earlier one, so a replaced view model is observed in its
                        // place. Passing null only unregisters.
                        updateLiveDataRegistration(0, viewModelMessageText);

                        if (viewModelMessageText != null) {
                            // read viewModel.messageText.getValue()
                            viewModelMessageTextGetValue = (String) viewModelMessageText.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        LiveData<AuthServiceUser> viewModelRoomInfoLive = null;
                        AuthServiceUser viewModelRoomInfoLiveGetValue = null;
                        boolean viewModelRoomInfoLiveGetValueIsGuardian = false;
                        if (viewModel != null) {
                            // read viewModel.roomInfoLive
                            viewModelRoomInfoLive = viewModel.roomInfoLive;
                        }
                        updateLiveDataRegistration(1, viewModelRoomInfoLive);

                        if (viewModelRoomInfoLive != null) {
                            // read viewModel.roomInfoLive.getValue()
                            viewModelRoomInfoLiveGetValue = viewModelRoomInfoLive.getValue();
                        }

                        // A null user counts as not a guardian, so mboundView10 and mboundView13
                        // stay visible until a guardian user arrives.
                        if (viewModelRoomInfoLiveGetValue != null) {
                            // read viewModel.roomInfoLive.getValue().isGuardian
                            viewModelRoomInfoLiveGetValueIsGuardian = viewModelRoomInfoLiveGetValue.isGuardian();
                        }

                        // read !viewModel.roomInfoLive.getValue().isGuardian
                        viewModelRoomInfoLiveGetValueIsGuardianBoolean = !viewModelRoomInfoLiveGetValueIsGuardian;
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        LiveData<String> viewModelTitleLive = null;
                        if (viewModel != null) {
                            // read viewModel.titleLive
                            viewModelTitleLive = viewModel.titleLive;
                        }
                        updateLiveDataRegistration(2, viewModelTitleLive);

                        if (viewModelTitleLive != null) {
                            // read viewModel.titleLive.getValue()
                            viewModelTitleLiveGetValue = viewModelTitleLive.getValue();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        LiveData<Boolean> viewModelShowDialogLive = null;
                        if (viewModel != null) {
                            // read viewModel.showDialogLive
                            viewModelShowDialogLive = viewModel.showDialogLive;
                        }
                        updateLiveDataRegistration(3, viewModelShowDialogLive);

                        if (viewModelShowDialogLive != null) {
                            // read viewModel.showDialogLive.getValue()
                            viewModelShowDialogLiveGetValue = viewModelShowDialogLive.getValue();
                        }
                }
                // Every value read here stays null or false when assignmentLive or its value is
                // null, so the details views are cleared rather than left stale.
                if ((dirtyFlags & 0xd0L) != 0) {
                        LiveData<AssignmentUI> viewModelAssignmentLive = null;
                        AssignmentUI viewModelAssignmentLiveGetValue = null;
                        TeacherUI viewModelAssignmentLiveGetValueTeacher = null;
                        SubmissionUI viewModelAssignmentLiveGetValueSubmission = null;
                        boolean viewModelAssignmentLiveGetValueReviewed = false;
                        if (viewModel != null) {
                            // read viewModel.assignmentLive
                            viewModelAssignmentLive = viewModel.assignmentLive;
                        }
                        updateLiveDataRegistration(4, viewModelAssignmentLive);

                        if (viewModelAssignmentLive != null) {
                            // read viewModel.assignmentLive.getValue()
                            viewModelAssignmentLiveGetValue = viewModelAssignmentLive.getValue();
                        }

                        if (viewModelAssignmentLiveGetValue != null) {
                            // read viewModel.assignmentLive.getValue().dueDate
                            viewModelAssignmentLiveGetValueDueDate = viewModelAssignmentLiveGetValue.getFormattedDueDate();
                            // read viewModel.assignmentLive.getValue().attachments
                            viewModelAssignmentLiveGetValueAttachments = viewModelAssignmentLiveGetValue.getAttachments();
                            // read viewModel.assignmentLive.getValue().teacher
                            viewModelAssignmentLiveGetValueTeacher = viewModelAssignmentLiveGetValue.getTeacher();
                            // read viewModel.assignmentLive.getValue().title
                            viewModelAssignmentLiveGetValueTitle = viewModelAssignmentLiveGetValue.getTitle();
                            // read viewModel.assignmentLive.getValue().createDate
                            viewModelAssignmentLiveGetValueCreateDate = viewModelAssignmentLiveGetValue.getFormattedCreateDate();
                            // read viewModel.assignmentLive.getValue().submission
                            viewModelAssignmentLiveGetValueSubmission = viewModelAssignmentLiveGetValue.getSubmission();
                            // read viewModel.assignmentLive.getValue().instructions
                            viewModelAssignmentLiveGetValueInstructions = viewModelAssignmentLiveGetValue.getInstructions();
                        }

                        // Without a teacher, both the avatar URL and the full name stay null and
                        // are bound as null.
                        if (viewModelAssignmentLiveGetValueTeacher != null) {
                            // read viewModel.assignmentLive.getValue().teacher.fullName
                            viewModelAssignmentLiveGetValueTeacherFullName = viewModelAssignmentLiveGetValueTeacher.getFullName();
                            // read viewModel.assignmentLive.getValue().teacher.avatarUrl
                            viewModelAssignmentLiveGetValueTeacherAvatarUrl = viewModelAssignmentLiveGetValueTeacher.getAvatarUrl();
                        }

                        // A missing submission counts as not reviewed, so the cancel and submit
                        // buttons stay visible.
                        if (viewModelAssignmentLiveGetValueSubmission != null) {
                            // read viewModel.assignmentLive.getValue().submission.reviewed
                            viewModelAssignmentLiveGetValueReviewed = viewModelAssignmentLiveGetValueSubmission.getReviewed();
                        }

                        // read !viewModel.assignmentLive.getValue().submission.reviewed
                        viewModelAssignmentLiveGetValueReviewedBoolean = !viewModelAssignmentLiveGetValueReviewed;
                        // The flag ends up true unless instructions is the empty string. Null
                        // keeps isEmpty false, which is negated to true, so descriptionText shows.
                        // An empty string gives isEmpty true, negated to false, which hides it.
                        if (viewModelAssignmentLiveGetValueInstructions != null) {
                            // read viewModel.assignmentLive.getValue().instructions.empty
                            viewModelAssignmentLiveGetValueInstructionsJavaLangStringEmpty = viewModelAssignmentLiveGetValueInstructions.isEmpty();
                        }

                        // read !viewModel.assignmentLive.getValue().instructions.empty
                        viewModelAssignmentLiveGetValueInstructionsJavaLangStringEmpty = !viewModelAssignmentLiveGetValueInstructionsJavaLangStringEmpty;
                }
                // All values here are derived from one submitMode value. A null status compares
                // unequal to both Overdue and Reviewed.
                if ((dirtyFlags & 0xe0L) != 0) {
                        LiveData<SubmissionStatus> viewModelSubmitMode = null;
                        SubmissionStatus viewModelSubmitModeGetValue = null;
                        if (viewModel != null) {
                            // read viewModel.submitMode
                            viewModelSubmitMode = viewModel.submitMode;
                        }
                        updateLiveDataRegistration(5, viewModelSubmitMode);

                        if (viewModelSubmitMode != null) {
                            // read viewModel.submitMode.getValue()
                            viewModelSubmitModeGetValue = viewModelSubmitMode.getValue();
                        }

                        // read viewModel.submitMode.getValue() == SubmissionStatus.Overdue
                        viewModelSubmitModeGetValueJavaLangObjectOverdue = (viewModelSubmitModeGetValue) == (SubmissionStatus.Overdue);
                        // read viewModel.submitMode.getValue() == SubmissionStatus.Reviewed
                        boolean viewModelSubmitModeGetValueJavaLangObjectReviewed = (viewModelSubmitModeGetValue) == (SubmissionStatus.Reviewed);
                    // Records the colour branch in bit 0x200 (Reviewed) or 0x100 (other), only on
                    // the local copy. lateChipColor then resolves teal60 for Reviewed and
                    // colorError for any other status, null included.
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelSubmitModeGetValueJavaLangObjectReviewed) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // A null status leaves the label null, so submitButton and lateChip
                        // receive no text.
                        if (viewModelSubmitModeGetValue != null) {
                            // read viewModel.submitMode.getValue().toString()
                            viewModelSubmitModeGetValue_toString = viewModelSubmitModeGetValue.toString();
                        }

                        // read viewModel.submitMode.getValue() == SubmissionStatus.Reviewed ? @color/teal60 : @color/colorError
                        lateChipColor = viewModelSubmitModeGetValueJavaLangObjectReviewed ? getColorFromResource(lateChip, R.color.teal60) : getColorFromResource(lateChip, R.color.colorError);
                }
        }
        // titleText receives the creation date, subtitleText the due date, dueDateText the
        // teacher's full name, and timeText the assignment title.
        if ((dirtyFlags & 0xd0L) != 0) {
            AttachmentBindingsKt.bindAttachments(this.attachmentList, viewModelAssignmentLiveGetValueAttachments);
            // Both buttons share one flag: visible while the submission is not reviewed, hidden
            // once it is.
            ViewBindings.setVisibilityFromBoolean(this.cancelButton, viewModelAssignmentLiveGetValueReviewedBoolean);
            ViewBindings.setVisibilityFromBoolean(this.submitButton, viewModelAssignmentLiveGetValueReviewedBoolean);
            // The avatar is loaded from the teacher's URL, with the full name passed alongside and
            // the last three arguments left null.
            ViewBindings.loadAvatar(this.avatarImage, viewModelAssignmentLiveGetValueTeacherAvatarUrl, viewModelAssignmentLiveGetValueTeacherFullName, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelAssignmentLiveGetValueCreateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelAssignmentLiveGetValueDueDate);
            ViewBindings.setVisibilityFromBoolean(this.descriptionText, viewModelAssignmentLiveGetValueInstructionsJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelAssignmentLiveGetValueInstructions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDateText, viewModelAssignmentLiveGetValueTeacherFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelAssignmentLiveGetValueTitle);
            // Content descriptions are set only when the build SDK level is 4 or higher. Each one
            // mirrors the text bound to the same view.
            if(getBuildSdkInt() >= 4) {
                this.avatarImage.setContentDescription(viewModelAssignmentLiveGetValueTeacherFullName);
                this.titleText.setContentDescription(viewModelAssignmentLiveGetValueCreateDate);
                this.subtitleText.setContentDescription(viewModelAssignmentLiveGetValueDueDate);
                this.descriptionText.setContentDescription(viewModelAssignmentLiveGetValueInstructions);
                this.dueDateText.setContentDescription(viewModelAssignmentLiveGetValueTeacherFullName);
                this.timeText.setContentDescription(viewModelAssignmentLiveGetValueTitle);
            }
        }
        // Listener wiring depends on bit 0x80 alone, so it runs only after invalidateAll. The
        // callbacks read mViewModel at click time, so replacing the model needs no rewiring.
        if ((dirtyFlags & 0x80L) != 0) {
            this.cancelButton.setOnClickListener(mCallback14);
            this.submitButton.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.answerInput, null, null, null, answerInputandroidTextAttrChanged);
            this.mboundView12.setOnClickListener(mCallback13);
            this.toolbar.setNavigationOnClickListener(mCallback1);
        }
        // Example: Overdue shows lateChip with the status text on colorError. Reviewed selects
        // teal60, but the chip is hidden because the status is not Overdue. submitButton's label
        // is the same status text.
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelSubmitModeGetValue_toString);
            ViewBindings.setVisibilityFromBoolean(this.lateChip, viewModelSubmitModeGetValueJavaLangObjectOverdue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lateChip, viewModelSubmitModeGetValue_toString);
            this.lateChip.setChipBackgroundColor(ColorStateList.valueOf(lateChipColor));
            if(getBuildSdkInt() >= 4) {
                this.lateChip.setContentDescription(viewModelSubmitModeGetValue_toString);
            }
        }
        // Pushes messageText into answerInput; the inverse listener above carries edits back.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerInput, viewModelMessageTextGetValue);
        }
        // A guardian user hides both mboundView10 and mboundView13; any other user, or none, shows
        // them.
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.mboundView10, viewModelRoomInfoLiveGetValueIsGuardianBoolean);
            ViewBindings.setVisibilityFromBoolean(this.mboundView13, viewModelRoomInfoLiveGetValueIsGuardianBoolean);
        }
        // showDialogLive's value is passed as a Boolean, including null when nothing has been set
        // yet.
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.progress, viewModelShowDialogLiveGetValue);
        }
        // Sets the toolbar title from titleLive, or null when there is no model.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.toolbar.setTitle(viewModelTitleLiveGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each ClickListener. Every branch reads mViewModel
        // at click time and does nothing while it is null.
        if(sourceId == 1) {
            SubmitAssignmentViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.goBack();
            }
        }
        else if(sourceId == 2) {
            // Source id 2 submits the current assignment's submission. It is skipped when
            // assignmentLive or its value is null.
            SubmitAssignmentViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                LiveData<AssignmentUI> viewModelAssignmentLive = viewModel.assignmentLive;
                if (viewModelAssignmentLive != null) {
                    AssignmentUI viewModelAssignmentLiveGetValue = viewModelAssignmentLive.getValue();
                    if (viewModelAssignmentLiveGetValue != null) {
                        viewModel.submit(viewModelAssignmentLiveGetValue.getSubmission());
                    }
                }
            }
        }
        else if(sourceId == 3) {
            // Source id 3, the cancel button, leaves the screen the same way as the toolbar's
            // navigation button.
            SubmitAssignmentViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.goBack();
            }
        }
        else if(sourceId == 4) {
            // Source id 4, the submit button, first checks whether the assignment requires a file
            // and messages is empty. If so, a further check on messagesLive may flag missing
            // attachments, and nothing is submitted. Otherwise SubmitFormCoroutine is launched.
            SubmitAssignmentViewModel viewModelSubmit = this.mViewModel;
            if (viewModelSubmit != null) {
                // A required file is missing from the submission
                if (viewModelSubmit.assignment.getValue().getFileRequired()
                        && ((Collection<AttachmentUI>) viewModelSubmit.messages.getValue()).isEmpty()) {
                    // This path continues only when androidx.lifecycle.j_2.C returns true for the
                    // fileRequired value.
                    if (androidx.lifecycle.j_2.C(viewModelSubmit.assignment.getValue().getFileRequired())) {
                        Collection viewModelMessagesLiveGetValue = viewModelSubmit.messagesLive.getValue();
                        // A null or empty messagesLive value both count as having no attachments.
                        if (viewModelMessagesLiveGetValue == null || viewModelMessagesLiveGetValue.isEmpty()) {
                            // postValue hands both values to the main thread, so observers see
                            // them on a later main-thread pass rather than at once.
                            viewModelSubmit.showDialog.postValue(Boolean.FALSE);
                            viewModelSubmit.selectedIndex.postValue(R.string.missing_attachments);
                        }
                    }
                }
                else {
                    // Launched in viewModelScope with an empty extra context and default start, so
                    // the coroutine is cancelled when the view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModelSubmit), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitFormCoroutine(viewModelSubmit).run(continuation));
                }
            }
        }
    }
    /**
     * Stores the model and sets bit 0x40, which every group mask contains, then announces property
     * 45 and schedules a rebind so all views re-read from the new model.
     */
    @Override
    public void setViewModel(@Nullable SubmitAssignmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * True while any dirty bit is set, including the all-ones starting value that exists before
     * the constructor's invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Replaces, rather than adds to, the pending bits with 0x80, which every group mask contains,
     * so one pass refreshes and rewires everything. mDirtyFlags starts with every bit set, and
     * this call in the constructor narrows it. Its bits are always changed under
     * synchronized(this) and consumed in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): viewModel.messageText
        flag 1 (0x2L): viewModel.roomInfoLive
        flag 2 (0x4L): viewModel.titleLive
        flag 3 (0x8L): viewModel.showDialogLive
        flag 4 (0x10L): viewModel.assignmentLive
        flag 5 (0x20L): viewModel.submitMode
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.submitMode.value == SubmissionStatus.Reviewed ? @color/teal60 : @color/colorError
        flag 9 (0x200L): viewModel.submitMode.value == SubmissionStatus.Reviewed ? @color/teal60 : @color/colorError
    flag mapping end*/
}
