/*
 * Binds one assessment row. Each setter stores its value and sets a bit in mDirtyFlags, and
 * executeBindings later reads and clears those bits so it updates only the affected views. Bit 1
 * means the view model's user StateFlow changed, bit 2 the assessment, bit 4 the view model, and
 * bit 8 a full invalidation that also attaches the click listener. The current user decides
 * whether the action button shows. The submission status picks the button label, the date line
 * and, on click, whether the view model navigates to the graded view or to taking the assessment.
 */
package app.ui.binding;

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
import androidx.databinding.ViewDataBindingKtx;

import adapters.TextBindingAdapter;

import app.assessment.submit.SubmitAssessmentAction;
import app.auth3.AuthServiceUser;
import app.classwork.ui.ClassworkListViewModel;
import app.di3.Event;
import app.handlers.DateFormatter;
import app.ui.binding3.ViewBindings;

import assignments.AssignmentItem;

import callback.ClickListener;

import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;


import graded.assessment.view.ViewGradedAssessment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;


public class AssessmentItemBindingImpl extends AssessmentItemBinding implements ClickListener.Callback {
    /**
     * Gives chip4 and iv_clock their binding slots; slots 0 to 7 are the views with expressions,
     * and slot 0 holds the card.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback;
    /**
     * Pending-change bits, read and written only under synchronized(this), so a change arriving
     * during a binding pass is kept for the next pass.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.chip4, 8);
        sparseIntArray.put(R.id.iv_clock, 9);
    }

    public AssessmentItemBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 10 slots: one past the highest index used, which is 9.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, null, sViewsWithIds));
    }

    private AssessmentItemBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single StateFlow registered at slot
        // 0 in executeBindings.
        super(dataBindingComponent, root, 1, (MaterialButton) bindings[7], (Chip) bindings[8], (Chip) bindings[1], (ImageView) bindings[9], (MaterialTextView) bindings[6], (ExpandableTextView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (TextView) bindings[2]);
        // -1 marks everything dirty until invalidateAll below narrows it to bit 8, which still
        // rebinds every view.
        this.mDirtyFlags = -1L;
        this.mbAction.setTag(null);
        this.chip5.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.mtvDueDate.setTag(null);
        this.mtvInstructions.setTag(null);
        this.mtvPoints.setTag(null);
        this.mtvQuestionCount.setTag(null);
        this.mtvTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the current-user StateFlow, is observed, and only a change reported
        // with field id 0 counts; it sets bit 1 for the next pass.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelCurrentUser((StateFlow<?>) object, fieldId);
    }

    private boolean onChangeViewModelCurrentUser(StateFlow<?> currentUser, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so bits set mid-pass are not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AssignmentItem.AssessmentUI assessment = mAssessment;
        ClassworkListViewModel viewModel = mViewModel;
        // Any of the four bits triggers the user-dependent work below. Mask 0xa (bits 2 and 8)
        // limits the assessment-derived values to a new assessment or a full rebind.
        long changedFlags = 0xfL & dirtyFlags;
        AuthServiceUser currentUser = null;
        String instructions = null;
        boolean showChip;
        String title;
        boolean hasInstructions;
        boolean isGuardian;
        if (changedFlags != 0L) {
            if ((dirtyFlags & 0xaL) != 0L) {
                if (assessment != null) {
                    instructions = assessment.getInstructions();
                    showChip = assessment.isOverdue();
                    title = assessment.getTitle();
                } else {
                    instructions = null;
                    title = null;
                    showChip = false;
                }
                // Null instructions count as present; only an empty string hides them. E.g. null
                // gives false from the ternary, so hasInstructions is true, while "" gives true,
                // so it is false.
                hasInstructions = !(instructions != null ? instructions.isEmpty() : false);
            } else {
                instructions = null;
                title = null;
                showChip = false;
                hasInstructions = false;
            }
            StateFlow<AuthServiceUser> currentUserFlow;
            if (viewModel != null) {
                currentUserFlow = viewModel.getAuthFlow();
            } else {
                currentUserFlow = null;
            }
            // Observes the current view model's flow at slot 0, so replacing the view model
            // changes which flow triggers onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, currentUserFlow);
            if (currentUserFlow != null) {
                currentUser = currentUserFlow.getValue();
            }
            // No view model or no user counts as not a guardian, which leaves the button eligible
            // to show.
            isGuardian = currentUser != null ? currentUser.isGuardian() : false;
        } else {
            title = null;
            isGuardian = false;
            showChip = false;
            hasInstructions = false;
        }
        if ((dirtyFlags & 8L) != 0L) {
            mbAction.setOnClickListener(mCallback);
        }
        if (changedFlags != 0L) {
            Button button = mbAction;
            Intrinsics.checkNotNullParameter(button, "view");
            // The assessment must already be set: this block runs on any dirty bit, including a
            // user-flow change, and a null assessment makes this check throw.
            Intrinsics.checkNotNullParameter(assessment, "assessment");
            // status is the ordinal plus one, so status 3 is ordinal 2. For that status or for a
            // guardian the button becomes INVISIBLE, which keeps its space in the layout.
            int status = assessment.getSubmissionStatus().ordinal() + 1;
            button.setVisibility(status != 3 && !isGuardian ? View.VISIBLE : View.INVISIBLE);
            int ordinal = assessment.getSubmissionStatus().ordinal();
            // Ordinal 1 shows resume, ordinal 3 shows view, and every other ordinal shows start.
            button.setText(ordinal != 1
                    ? ordinal != 3 ? button.getResources().getText(R.string.start)
                    : button.getResources().getText(R.string.view)
                    : button.getResources().getText(R.string.resume));
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewBindings.setVisible(chip5, showChip);
            TextView dueDateView = mtvDueDate;
            Intrinsics.checkNotNullParameter(dueDateView, "view");
            Intrinsics.checkNotNullParameter(assessment, "assessment");
            String dateText;
            // All three dates are formatted first; iso turns a null Calendar into null.
            String gradedDate = iso(assessment.getGradedOn());
            String submittedDate = iso(assessment.getSubmittedOn());
            String dueDate = iso(assessment.getDueOn());
            // The graded check comes first. Otherwise ordinal 2 (status 3) shows the submitted
            // date and anything else shows the due date.
            if (isGraded(assessment)) {
                dateText = dueDateView.getResources()
                        .getString(R.string.graded_date, DateFormatter.formatDate(gradedDate, false, 1), DateFormatter.formatTime(gradedDate));
            } else {
                int status = assessment.getSubmissionStatus().ordinal() + 1;
                dateText = status == 3
                        ? dueDateView.getResources()
                        .getString(R.string.submitted_date, DateFormatter.formatDate(submittedDate, false, 1), DateFormatter.formatTime(submittedDate))
                        : dueDateView.getResources()
                        .getString(R.string.due_date, DateFormatter.formatDate(dueDate, false, 1), DateFormatter.formatTime(dueDate));
            }
            dueDateView.setText(dateText);
            ViewBindings.setVisible(mtvInstructions, hasInstructions);
            TextBindingAdapter.setText(mtvInstructions, instructions);
            TextView pointsView = mtvPoints;
            Intrinsics.checkNotNullParameter(pointsView, "view");
            // An empty maxPoints clears both text and description. Integer.parseInt also picks the
            // plural form, so a non-numeric value throws.
            if (assessment.getMaxPoints().length() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (isGraded(assessment)) {
                    builder.append(assessment.getGrade()).append("/");
                }
                builder.append(pointsView.getResources()
                        .getQuantityString(R.plurals.points, Integer.parseInt(assessment.getMaxPoints()), assessment.getMaxPoints()));
                // Bold the grade when graded, otherwise the point count
                builder.setSpan(new StyleSpan(1), 0, isGraded(assessment) ? assessment.getGrade().length() : assessment.getMaxPoints().length(), 33);
                SpannedString spanned = SpannedString.valueOf(builder);
                Intrinsics.checkNotNullExpressionValue(spanned, "valueOf(this)");
                pointsView.setText(spanned);
                // The description gets the plain string form of the same text.
                pointsView.setContentDescription(builder.toString());
            } else {
                pointsView.setText(null);
                pointsView.setContentDescription(null);
            }
            TextView questionCountView = mtvQuestionCount;
            Intrinsics.checkNotNullParameter(questionCountView, "view");
            // Follows the same pattern as points: an empty count clears the view, and the first
            // questionCount.length() characters are bolded, e.g. 3 for "120".
            if (assessment.getQuestionCount().length() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(questionCountView.getResources()
                        .getQuantityString(R.plurals.questions, Integer.parseInt(assessment.getQuestionCount()), assessment.getQuestionCount()));
                builder.setSpan(new StyleSpan(1), 0, assessment.getQuestionCount().length(), 33);
                SpannedString spanned = SpannedString.valueOf(builder);
                Intrinsics.checkNotNullExpressionValue(spanned, "valueOf(this)");
                questionCountView.setText(spanned);
                questionCountView.setContentDescription(builder.toString());
            } else {
                questionCountView.setText(null);
                questionCountView.setContentDescription(null);
            }
            TextBindingAdapter.setText(mtvTitle, title);
            // Content descriptions are set only on build SDK 4 or newer.
            if (getBuildSdkInt() >= 4) {
                mtvInstructions.setContentDescription(instructions);
                mtvTitle.setContentDescription(title);
            }
        }
    }

    @Override // BindingClickListener.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        AssignmentItem.AssessmentUI assessment = this.mAssessment;
        ClassworkListViewModel classworkListViewModel = this.mViewModel;
        if (classworkListViewModel != null) {
            Objects.requireNonNull(classworkListViewModel);
            Intrinsics.checkNotNullParameter(assessment, "item");
            // A graded assessment opens the graded view with its grade and counts; any other
            // status opens submission with only the id and title.
            if (isGraded(assessment)) {
                String assessmentId = assessment.getId();
                String title = assessment.getTitle();
                String points = assessment.getGrade();
                String maxPoints = assessment.getMaxPoints();
                String questionCount = assessment.getQuestionCount();
                Intrinsics.checkNotNullParameter(assessmentId, "assessmentId");
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(points, "points");
                Intrinsics.checkNotNullParameter(maxPoints, "maxPoints");
                Intrinsics.checkNotNullParameter(questionCount, "questionCount");
                ViewGradedAssessment viewGradedAssessment = new ViewGradedAssessment(assessmentId, title, points, maxPoints, questionCount);
                classworkListViewModel.navigate(viewGradedAssessment);
            } else {
                String assessmentId = assessment.getId();
                String assessmentTitle = assessment.getTitle();
                Intrinsics.checkNotNullParameter(assessmentId, "assessmentId");
                Intrinsics.checkNotNullParameter(assessmentTitle, "assessmentTitle");
                SubmitAssessmentAction submitAssessmentAction = new SubmitAssessmentAction(assessmentId, assessmentTitle);
                classworkListViewModel.navigate(submitAssessmentAction);
            }
        }
    }

    @Override // app.ui.binding.AssessmentItemBinding
    public void setAssessment(AssignmentItem.AssessmentUI assessment) {
        this.mAssessment = assessment;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // app.ui.binding.AssessmentItemBinding
    public void setViewModel(ClassworkListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    private static boolean isGraded(AssignmentItem.AssessmentUI assessment) {
        // Compares against the GRADED constant itself; the other status checks in this file go by
        // ordinal.
        return assessment.getSubmissionStatus() == AssignmentItem.AssessmentStatus.GRADED;
    }

    private static String iso(java.util.Calendar date) {
        return date != null ? DateFormatter.format(date.getTime()) : null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setAssessment((AssignmentItem.AssessmentUI) variable);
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
            // Bit 8 passes masks 0xf, 0xa and 8, so every view and the click listener are rebound.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
}
