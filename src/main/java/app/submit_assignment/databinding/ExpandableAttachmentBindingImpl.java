/*
 * Fills a submission history list item from a SubmissionHistoryUI. The message's author, the
 * creation date and the message content go into text views, and the message's attachments go into
 * the attachment list. Setting the view model or invalidating marks a dirty bit and requests a
 * rebind; executeBindings then reads the whole model in one pass, and any null link in the chain
 * leaves the later values null, zero or false. The status text, status image and late chip are
 * looked up, but nothing is bound to them here.
 */
package app.submit_assignment.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.southeastky.R;
import com.google.android.material.chip.Chip;

import java.util.List;

import adapters.TextBindingAdapter;
import app.attachment.ui.AttachmentUI;
import app.attachments3.AttachmentBindingsKt;
import app.submissions.MessageSubmissionHistoryUI;
import app.submissions.SubmissionHistoryUI;
import app.ui.binding3.ViewBindings;

public class ExpandableAttachmentBindingImpl extends ExpandableAttachmentBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding expressions, so they take slots 5 to 8. Slots 0
        // to 4 are the tagged root, date, author, description and attachment list.
        sViewsWithIds.put(R.id.iv_status, 5);
        sViewsWithIds.put(R.id.cv_submission_history, 6);
        sViewsWithIds.put(R.id.tv_history_status, 7);
        sViewsWithIds.put(R.id.chip_late, 8);
    }
    /**
     * Bit 0x1 marks a new view model and 0x2 a full refresh. executeBindings tests 0x3, so either
     * bit rebinds every view.
     */
    public long mDirtyFlags = -1L;

    public ExpandableAttachmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ExpandableAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, matching onFieldChange, which
        // always returns false.
        super(bindingComponent, root, 0
            , (Chip) bindings[8]
            , (CardView) bindings[6]
            , (ExpandableAttachmentList) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (ExpandableTextView) bindings[3]
            );
        this.attachmentList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.authorText.setTag(null);
        this.dateText.setTag(null);
        this.description.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SubmissionHistoryUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The id matches the one setViewModel passes to notifyPropertyChanged. Any other id
        // returns false without touching state.
        if (19 == variableId) {
            setViewModel((SubmissionHistoryUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<AttachmentUI> viewModelMessageAttachments = null;
        String viewModelMessageAuthor = null;
        int viewModelMessageAttachmentsSizeInt0 = 0;
        String viewModelMessageContent = null;
        boolean viewModelMessageContentBoolean = false;
        SubmissionHistoryUI viewModel = mViewModel;
        String viewModelCreatedAt = null;
        MessageSubmissionHistoryUI viewModelMessage = null;
        boolean viewModelMessageAttachmentsIntSizePositive = false;
        boolean viewModelMessageContentBooleanFalse = false;

        // Example: a model whose message has empty content and two attachments gives a visible
        // attachment list and a hidden description. A null model or null message leaves the
        // author, date and content null and the attachment count 0, which hides both.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.createdAt
                viewModelCreatedAt = viewModel.getCreatedAt();
                // read viewModel.message
                viewModelMessage = viewModel.getMessage();
            }


            // Without a message, the attachments, author and content stay null, and
            // TextUtils.isEmpty below treats that null content as empty.
            if (viewModelMessage != null) {
                // read viewModel.message.content
                viewModelMessageContent = viewModelMessage.getContent();
                // read viewModel.message.attachments
                viewModelMessageAttachments = viewModelMessage.getAttachments();
                // read viewModel.message.author
                viewModelMessageAuthor = viewModelMessage.getAuthor();
            }


            // read android.text.TextUtils.isEmpty(viewModel.message.content)
            viewModelMessageContentBoolean = TextUtils.isEmpty(viewModelMessageContent);
            if (viewModelMessageAttachments != null) {
                // read viewModel.message.attachments.size()
                viewModelMessageAttachmentsSizeInt0 = viewModelMessageAttachments.size();
            }


            // read !android.text.TextUtils.isEmpty(viewModel.message.content)
            viewModelMessageContentBooleanFalse = !(viewModelMessageContentBoolean);
            // read ((viewModel.message.attachments).size()) > (0)
            viewModelMessageAttachmentsIntSizePositive = (viewModelMessageAttachmentsSizeInt0) > (0);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ViewBindings.setVisible(this.attachmentList, viewModelMessageAttachmentsIntSizePositive);
            // Runs even when the attachment list is null, so bindAttachments receives null for an
            // item that has no message.
            AttachmentBindingsKt.bindAttachments(this.attachmentList, viewModelMessageAttachments);
            TextBindingAdapter.setText(this.authorText, viewModelMessageAuthor);
            TextBindingAdapter.setText(this.dateText, viewModelCreatedAt);
            ViewBindings.setVisible(this.description, viewModelMessageContentBooleanFalse);
            TextBindingAdapter.setText(this.description, viewModelMessageContent);

            // Content descriptions mirror the text values but are set only when getBuildSdkInt()
            // reports at least 4.
            if (getBuildSdkInt() >= 4) {
                this.authorText.setContentDescription(viewModelMessageAuthor);
                this.dateText.setContentDescription(viewModelCreatedAt);
                this.description.setContentDescription(viewModelMessageContent);
            }
        }
    }
}
