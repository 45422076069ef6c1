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
import androidx.databinding.o_2;

import app.assessment.submit.SubmitAssessmentAction;
import app.attachment.ui.AttachmentUI;
import app.auth3.AuthServiceUser;
import app.di3.Event;
import app.handlers.BaseViewModel;
import app.handlers.DateFormatter;
import app.handlers.NavigationAction;
import app.menu.schools.AssignmentStatusHelper;
import app.stream.StreamsViewModel;
import app.stream.ui.StreamItem;
import app.ui.binding3.ViewBindings;
import callbacks.ClickListenerFactory;
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import graded.assessment.view.ViewGradedAssessment;

import java.util.List;
import java.util.Objects;

import xp.r0_2;

public class AssessmentItemBindingImpl extends AssessmentListItemBinding implements ClickListenerFactory.ItemClickListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final View.OnClickListener clickCallback;

    static {
        sViewsWithIds.put(com.branelor.southeastky.R.id.chip4, 7);
        sViewsWithIds.put(com.branelor.southeastky.R.id.b_options, 8);
        sViewsWithIds.put(com.branelor.southeastky.R.id.tv_title, 9);
        sViewsWithIds.put(com.branelor.southeastky.R.id.tv_instructions, 10);
        sViewsWithIds.put(com.branelor.southeastky.R.id.imageView, 11);
    }

    public AssessmentItemBindingImpl(androidx.databinding.f_2 component, View root) {
        this(component, root, ViewDataBinding.K(component, root, 12, null, sViewsWithIds));
    }

    private AssessmentItemBindingImpl(androidx.databinding.f_2 component, View root, Object[] objects) {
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
        root.setTag(com.branelor.southeastky.R.id.dataBinding, this);
        clickCallback = new ClickListenerFactory(this, 1);
        x();
    }

    // Opens the assessment screen that matches the item's status
    @Override
    public final void onAssessmentClick(int position, View view) {
        StreamItem.AssessmentUI assessmentItem = this.item;
        BaseViewModel vm = this.viewModel;
        if (vm != null) {
            Objects.requireNonNull(vm);
            gn.k_2.e(assessmentItem, "item");
            int status = assessmentItem.status;
            switch (StreamsViewModel.WhenMappings.$EnumSwitchMapping$0[q.g_2.d(status)]) {
                case 1: {
                    String assessmentId = assessmentItem.assessmentId;
                    String title = assessmentItem.title;
                    String points = assessmentItem.points;
                    String maxPoints = assessmentItem.maxPoints;
                    String questionCount = assessmentItem.questionCount;
                    gn.k_2.e(assessmentId, "assessmentId");
                    gn.k_2.e(title, "title");
                    gn.k_2.e(points, "points");
                    gn.k_2.e(maxPoints, "maxPoints");
                    gn.k_2.e(questionCount, "questionCount");
                    SubmitAssessmentAction action = new SubmitAssessmentAction(assessmentId, title, points, maxPoints, questionCount);
                    vm.navigationEvents.l(new Event<>(new NavigationAction.Navigate(action)));
                    break;
                }
                default: {
                    String assessmentId = assessmentItem.assessmentId;
                    String title = assessmentItem.title;
                    gn.k_2.e(assessmentId, "assessmentId");
                    gn.k_2.e(title, "assessmentTitle");
                    ViewGradedAssessment action = new ViewGradedAssessment(assessmentId, title);
                    vm.navigationEvents.l(new Event<>(new NavigationAction.Navigate(action)));
                    break;
                }
            }
        }
    }

    @Override
    public boolean P(int id, Object data, int dirtyFlag) {
        boolean handled = false;
        if (id != 0) {
            return false;
        }
        r0_2 authUser = (r0_2) data;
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
            this.mDirtyFlags |= 0x2L;
        }
        f(19);
        super.U();
    }
    @Override public void setViewModel(StreamsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        f(45);
        super.U();
    }

    @Override
    public void h() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StreamItem.AssessmentUI itemCopy = this.item;
        StreamsViewModel vmCopy = this.viewModel;
        long allDirty = 0xfL & mDirtyFlags;
        int visibleState = 0;
        boolean isOverdue;
        boolean attachmentsVisible;
        boolean hiddenForUser;
        if (allDirty != 0L) {
            AuthServiceUser user = null;
            if ((mDirtyFlags & 0xaL) != 0L) {
                List<AttachmentUI> attachmentsCopy;
                if (itemCopy != null) {
                    isOverdue = itemCopy.isOverdue;
                    attachmentsCopy = itemCopy.attachments;
                } else {
                    isOverdue = false;
                    attachmentsCopy = null;
                }
                attachmentsVisible = !(attachmentsCopy != null ? attachmentsCopy.isEmpty() : false);
            } else {
                isOverdue = false;
                attachmentsVisible = false;
            }
            r0_2<AuthServiceUser> authUser;
            if (vmCopy != null) {
                authUser = vmCopy.authUser;
            } else {
                authUser = null;
            }
            o_2.a(this, 0, authUser);
            if (authUser != null) {
                user = authUser.getValue();
            }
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
            gn.k_2.e(dateView, "view");
            gn.k_2.e(itemCopy, "assessment");
            String dateText;
            if (AssignmentStatusHelper.isGraded(itemCopy.status)) {
                dateText = dateView.getResources()
                        .getString(com.branelor.southeastky.R.string.graded_date,
                                DateFormatter.formatDate(itemCopy.gradedDate, false, 1),
                                DateFormatter.formatTime(itemCopy.gradedDate));
            } else {
                int status = itemCopy.status;
                q.g_2.a(status);
                dateText = status == 3
                        ? dateView.getResources()
                        .getString(com.branelor.southeastky.R.string.submitted_date,
                                DateFormatter.formatDate(itemCopy.submittedDate, false, 1),
                                DateFormatter.formatTime(itemCopy.submittedDate))
                        : dateView.getResources()
                        .getString(com.branelor.southeastky.R.string.due_date,
                                DateFormatter.formatDate(itemCopy.dueDate, false, 1),
                                DateFormatter.formatTime(itemCopy.dueDate));
            }
            dateView.setText(dateText);
            TextView pointsText = this.pointsView;
            gn.k_2.e(pointsText, "view");
            if (itemCopy.maxPoints.length() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (AssignmentStatusHelper.isGraded(itemCopy.status)) {
                    builder.append(itemCopy.points).append("/");
                }
                builder.append(pointsText.getResources()
                        .getQuantityString(com.branelor.southeastky.R.plurals.points,
                                Integer.parseInt(itemCopy.maxPoints), itemCopy.maxPoints));
                builder.setSpan(new StyleSpan(1), 0,
                        AssignmentStatusHelper.isGraded(itemCopy.status) ? itemCopy.points.length() : itemCopy.maxPoints.length(), 33);
                SpannedString spanned = SpannedString.valueOf(builder);
                gn.k_2.d(spanned, "valueOf(this)");
                pointsText.setText(spanned);
                pointsText.setContentDescription(spanned.toString());
            }
            TextView countText = this.countView;
            gn.k_2.e(countText, "view");
            if (itemCopy.questionCount.length() > 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(countText.getResources()
                        .getQuantityString(com.branelor.southeastky.R.plurals.questions,
                                Integer.parseInt(itemCopy.questionCount), itemCopy.questionCount));
                builder.setSpan(new StyleSpan(1), 0, itemCopy.questionCount.length(), 33);
                SpannedString spanned = SpannedString.valueOf(builder);
                gn.k_2.d(spanned, "valueOf(this)");
                countText.setText(spanned);
            }
        }
        if ((mDirtyFlags & 0x8L) != 0L) {
            this.secondaryButton.setOnClickListener(clickCallback);
        }
        if (allDirty != 0L) {
            Button button = this.secondaryButton;
            gn.k_2.e(button, "view");
            gn.k_2.e(itemCopy, "assessment");
            int status = itemCopy.status;
            q.g_2.a(status);
            button.setVisibility(status == 3 || hiddenForUser ? 4 : visibleState);
            int ordinal = q.g_2.d(itemCopy.status);
            button.setText(ordinal != 1
                    ? ordinal != 3 ? button.getResources().getText(com.branelor.southeastky.R.string.start)
                    : button.getResources().getText(com.branelor.southeastky.R.string.view)
                    : button.getResources().getText(com.branelor.southeastky.R.string.resume));
        }
    }

    @Override
    public boolean t() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void x() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        super.U();
    }

}
