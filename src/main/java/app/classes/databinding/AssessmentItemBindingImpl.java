/*
 * Concrete binding for an assessment row. setItem and setViewModel store their inputs, set a dirty
 * bit and request a rebind, and executeBindings then reads the bits to refresh only the views that
 * the changed inputs feed. The bits are 0x1 for a new value in the view model's current-user flow,
 * 0x2 for the item, 0x4 for the view model and 0x8 for a full invalidate. The binding also
 * observes that StateFlow, so the action button hides or shows as the user changes. It serves as
 * the click callback that navigates either to a graded view or to submission.
 */
package app.classes.databinding;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assessment.submit.SubmitAssessmentAction;
import app.attachment.ui.AttachmentUI;
import app.auth3.AuthServiceUser;
import app.di3.Event;
import app.handlers.BaseViewModel;
import app.handlers.DateFormatter;
import app.stream.StreamsViewModel;
import app.stream.ui.StreamItem;
import app.ui.binding3.ViewBindings;
import callback.ClickListener;
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import graded.assessment.view.ViewGradedAssessment;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.flow.StateFlow;

public class AssessmentItemBindingImpl extends AssessmentListItemBinding implements ClickListener.Callback {
    /**
     * Maps layout ids to slots in the 12-element array built by mapBindings. For example, chip4
     * lands at index 7 and imageView at index 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces the value with 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * A single ClickListener created with id 1 routes clicks back to _internalCallbackOnClick. The
     * first pass that sees bit 0x8 attaches it to secondaryButton.
     */
    public final View.OnClickListener clickCallback;

    static {
        sViewsWithIds.put(com.branelor.southeastky.R.id.chip4, 7);
        sViewsWithIds.put(com.branelor.southeastky.R.id.b_options, 8);
        sViewsWithIds.put(com.branelor.southeastky.R.id.tv_title, 9);
        sViewsWithIds.put(com.branelor.southeastky.R.id.tv_instructions, 10);
        sViewsWithIds.put(com.branelor.southeastky.R.id.imageView, 11);
    }

    public AssessmentItemBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds));
    }

    private AssessmentItemBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // The array positions decide which view each field refers to. objects[6] becomes
        // secondaryButton, objects[5] titleView, objects[3] pointsView and objects[4] countView.
        // The 1 passed first matches the single observed slot, id 0, used below for the
        // current-user flow.
        super(component, root, 1, (ExpandableAttachmentList) objects[2], (MaterialButton) objects[8],
                (MaterialButton) objects[6], (Chip) objects[7], (Chip) objects[1], (ImageView) objects[11],
                (MaterialTextView) objects[5], (ExpandableTextView) objects[10], (MaterialTextView) objects[3],
                (MaterialTextView) objects[4], (ExpandableTextView) objects[9]);
        this.attachmentList.setTag(null);
        this.secondaryButton.setTag(null);
        this.overdueChip.setTag(null);
        ((MaterialCardView) objects[0]).setTag(null);
        this.titleView.setTag(null);
        this.pointsView.setTag(null);
        this.countView.setTag(null);
        // Tagging the root with this binding lets the binding be looked up from the row view.
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        clickCallback = new ClickListener(this, 1);
        // Sets bit 0x8 so the first pass binds the click listener and every item-driven view.
        invalidateAll();
    }

    // Opens the assessment screen that matches the item's status
    @Override
    public final void _internalCallbackOnClick(int position, View view) {
        StreamItem.AssessmentUI assessmentItem = this.item;
        StreamsViewModel vm = this.viewModel;
        // With no view model set, a click does nothing.
        if (vm != null) {
            Objects.requireNonNull(vm);
            // Throws if no item is set, so a click must only arrive after setItem.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assessmentItem, "item");
            int status = assessmentItem.getSubmissionStatus();
            // Only GRADED takes the graded branch. Every other status, TURNED_IN included, goes to
            // the submission screen.
            switch (status == StreamItem.AssignmentSubmissionUI.GRADED ? 1 : 0) {
                case 1: {
                    String assessmentId = assessmentItem.getId();
                    String title = assessmentItem.getTitle();
                    String points = assessmentItem.getGrade();
                    String maxPoints = assessmentItem.getMaxPoints();
                    String questionCount = assessmentItem.getQuestionCount();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assessmentId, "assessmentId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(points, "points");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxPoints, "maxPoints");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(questionCount, "questionCount");
                    // The graded screen receives the grade, max points and question count as
                    // strings, each of which has been checked non-null above.
                    ViewGradedAssessment action = new ViewGradedAssessment(assessmentId, title, points, maxPoints, questionCount);
                    vm.navigate(action);
                    break;
                }
                default: {
                    String assessmentId = assessmentItem.getId();
                    String title = assessmentItem.getTitle();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assessmentId, "assessmentId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "assessmentTitle");
                    // The submission screen needs only the id and the title.
                    SubmitAssessmentAction action = new SubmitAssessmentAction(assessmentId, title);
                    vm.navigate(action);
                    break;
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int id, Object data, int dirtyFlag) {
        boolean handled = false;
        // Only local slot 0, the current-user flow, is observed, so changes on any other id are
        // rejected.
        if (id != 0) {
            return false;
        }
        // A change with dirtyFlag 0 sets bit 0x1 and returns true so a rebind follows. Any other
        // flag value is ignored.
        if (dirtyFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override public void setItem(StreamItem.AssessmentUI item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x2 reaches both the item-driven views, through the 0xa mask, and the button
            // block, through the 0xf mask.
            this.mDirtyFlags |= 0x2L;
        }
        // Id 19 matches the one setVariable routes to setItem.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override public void setViewModel(StreamsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 reaches only the blocks under the 0xf mask: re-registering the user flow and
            // refreshing the button.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // this pass sets a new bit for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StreamItem.AssessmentUI itemCopy = this.item;
        StreamsViewModel vmCopy = this.viewModel;
        // 0xf catches any of the four bits. For example, a flow emission that sets only 0x1 still
        // re-reads the user and refreshes the button.
        long allDirty = 0xfL & mDirtyFlags;
        int visibleState = 0;
        boolean isOverdue;
        boolean attachmentsVisible;
        boolean hiddenForUser;
        if (allDirty != 0L) {
            AuthServiceUser user = null;
            // 0xa is the item bit 0x2 or the invalidate bit 0x8, the two cases in which
            // item-derived values must be recomputed.
            if ((mDirtyFlags & 0xaL) != 0L) {
                List<AttachmentUI> attachmentsCopy;
                if (itemCopy != null) {
                    isOverdue = itemCopy.isOverdue();
                    attachmentsCopy = itemCopy.getAttachments();
                } else {
                    isOverdue = false;
                    attachmentsCopy = null;
                }
                // A null list counts as visible, an empty list as hidden and a non-empty list as
                // visible.
                attachmentsVisible = !(attachmentsCopy != null ? attachmentsCopy.isEmpty() : false);
            } else {
                isOverdue = false;
                attachmentsVisible = false;
            }
            StateFlow<AuthServiceUser> authUser;
            if (vmCopy != null) {
                authUser = vmCopy.getCurrentUser();
            } else {
                authUser = null;
            }
            // Registers the flow in slot 0 on every pass, so its later values come back through
            // onFieldChange and set bit 0x1. Passing null when there is no view model leaves
            // nothing to observe.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, authUser);
            if (authUser != null) {
                user = authUser.getValue();
            }
            // The button is hidden for the user only when a current user exists and isGuardian()
            // returns true.
            hiddenForUser = user != null ? user.isGuardian() : false;
        } else {
            hiddenForUser = false;
            isOverdue = false;
            attachmentsVisible = false;
        }

        if ((mDirtyFlags & 0xaL) != 0L) {
            ViewBindings.setVisibilityFromBoolean(this.attachmentList, attachmentsVisible);
            ViewBindings.setVisibilityFromBoolean(this.overdueChip, isOverdue);
            TextView dateView = this.titleView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateView, "view");
            // Throws if no item is set, so an item must be present before any pass that carries
            // bit 0x2 or 0x8.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemCopy, "assessment");
            String dateText;
            // All three dates are converted up front. A null Calendar becomes a null string, and
            // only the one the branch below picks is used.
            String gradedDate = iso(itemCopy.getGradedOn());
            String submittedDate = iso(itemCopy.getSubmittedOn());
            String dueDate = iso(itemCopy.getDueOn());
            // A graded item shows its graded date, a TURNED_IN item its submitted date, and any
            // other status its due date. Each date is split into a date part and a time part for
            // the string resource.
            if (isGraded(itemCopy)) {
                dateText = dateView.getResources()
                        .getString(com.branelor.southeastky.R.string.graded_date,
                                DateFormatter.formatDate(gradedDate, false, 1),
                                DateFormatter.formatTime(gradedDate));
            } else {
                int status = itemCopy.getSubmissionStatus();
                dateText = status == StreamItem.AssignmentSubmissionUI.TURNED_IN
                        ? dateView.getResources()
                        .getString(com.branelor.southeastky.R.string.submitted_date,
                                DateFormatter.formatDate(submittedDate, false, 1),
                                DateFormatter.formatTime(submittedDate))
                        : dateView.getResources()
                        .getString(com.branelor.southeastky.R.string.due_date,
                                DateFormatter.formatDate(dueDate, false, 1),
                                DateFormatter.formatTime(dueDate));
            }
            dateView.setText(dateText);
            TextView pointsText = this.pointsView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pointsText, "view");
            // An empty maxPoints clears both the text and the content description.
            if (itemCopy.getMaxPoints().length() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (isGraded(itemCopy)) {
                    builder.append(itemCopy.getGrade()).append("/");
                }
                // The parsed number selects the plural form and the original string is the format
                // argument, so maxPoints must parse as an int or parseInt throws
                // NumberFormatException.
                builder.append(pointsText.getResources()
                        .getQuantityString(com.branelor.southeastky.R.plurals.points,
                                Integer.parseInt(itemCopy.getMaxPoints()), itemCopy.getMaxPoints()));
                // Applies bold (Typeface.BOLD) with SPAN_EXCLUSIVE_EXCLUSIVE over the leading
                // characters. For a graded item with grade "8" and maxPoints "10", the text starts
                // "8/" and only the "8" is bold. For an ungraded item, the first 2 characters are
                // bold.
                builder.setSpan(new StyleSpan(1), 0,
                        isGraded(itemCopy) ? itemCopy.getGrade().length() : itemCopy.getMaxPoints().length(), 33);
                SpannedString spanned = SpannedString.valueOf(builder);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spanned, "valueOf(this)");
                pointsText.setText(spanned);
                // The plain string drops the span, so accessibility services read the same words
                // without styling.
                pointsText.setContentDescription(spanned.toString());
            } else {
                pointsText.setText(null);
                pointsText.setContentDescription(null);
            }
            TextView countText = this.countView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countText, "view");
            // Follows the same rules as the points block: questionCount must parse as an int, and
            // its leading characters are bold. Here only the text is set, with no content
            // description.
            if (itemCopy.getQuestionCount().length() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(countText.getResources()
                        .getQuantityString(com.branelor.southeastky.R.plurals.questions,
                                Integer.parseInt(itemCopy.getQuestionCount()), itemCopy.getQuestionCount()));
                builder.setSpan(new StyleSpan(1), 0, itemCopy.getQuestionCount().length(), 33);
                SpannedString spanned = SpannedString.valueOf(builder);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spanned, "valueOf(this)");
                countText.setText(spanned);
            } else {
                countText.setText(null);
            }
        }
        // Only invalidateAll sets bit 0x8, so the listener is attached on a full invalidation and
        // not on every item change.
        if ((mDirtyFlags & 0x8L) != 0L) {
            this.secondaryButton.setOnClickListener(clickCallback);
        }
        // This block runs on any bit, so a change of user alone still updates the button's
        // visibility.
        if (allDirty != 0L) {
            Button button = this.secondaryButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemCopy, "assessment");
            int status = itemCopy.getSubmissionStatus();
            // INVISIBLE (4) keeps the button's layout space when the status is TURNED_IN or the
            // user is hidden from it. Otherwise visibleState 0 makes it VISIBLE.
            button.setVisibility(status == StreamItem.AssignmentSubmissionUI.TURNED_IN || hiddenForUser ? 4 : visibleState);
            int ordinal = status;
            // Status 1 shows resume, status 3 shows view, and any other value shows start. For
            // example, status 0 gives start.
            button.setText(ordinal != 1
                    ? ordinal != 3 ? button.getResources().getText(com.branelor.southeastky.R.string.start)
                    : button.getResources().getText(com.branelor.southeastky.R.string.view)
                    : button.getResources().getText(com.branelor.southeastky.R.string.resume));
        }
    }

    private static boolean isGraded(StreamItem.AssessmentUI item) {
        return item.getSubmissionStatus() == StreamItem.AssignmentSubmissionUI.GRADED;
    }

    /**
     * Converts a Calendar to a formatted string through its Date, and returns null for a null
     * Calendar.
     */
    private static String iso(java.util.Calendar date) {
        return date != null ? DateFormatter.format(date.getTime()) : null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 19 and 45 are routed to the typed setters and return true. Any other id returns
        // false, signalling the variable belongs elsewhere.
        if (19 == variableId) {
            setItem((StreamItem.AssessmentUI) variable);
        } else if (45 == variableId) {
            setViewModel((StreamsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set, including the initial all-bits value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags instead of ORing them. 0x8 lies in both the 0xa and 0xf
            // masks, so every block in executeBindings still runs.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

}
