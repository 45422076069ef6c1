/*
 * Binds a MessageUI and the thread view model to a received message row. setMessage, setThread and
 * invalidateAll set dirty bits 1, 2 and 4 and request a rebind. executeBindings snapshots and
 * clears those bits, derives flags for flagged, attachments, visible content, text and moderator
 * state, then applies visibility, text, avatar and content descriptions. Views tied to the message
 * alone refresh on bit 1 or 4, while visibility that also depends on the view model refreshes on
 * any of the three bits.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;

import app.attachment.ui.AttachmentUI;

import com.branelor.core_ui.customviews.TimeAgo;
import com.branelor.rooms.message_thread.ui.models.FlagDetailsUI;
import com.branelor.rooms.message_thread.ui.models.MessageUI;
import com.branelor.rooms.message_thread.ui.models.RecipientUI;
import com.branelor.southeastky.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.rooms.messagethread.MessagesThreadViewModel;

import app.ui.binding3.ViewBindings;

public class MessageThreadBindingImpl extends MessageThreadBinding {

    public static final SparseIntArray DEFAULT_FLAGS = new SparseIntArray();

    static {
        // Views found by id get slots 9 to 11; mapBindings fills slots 0 to 8 from the layout's
        // binding tags.
        DEFAULT_FLAGS.put(R.id.body, 9);
        DEFAULT_FLAGS.put(R.id.barrier_flagged_icon, 10);
        DEFAULT_FLAGS.put(R.id.b_options, 11);
    }

    public long dirtyFlags = -1;

    public MessageThreadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, DEFAULT_FLAGS));
    }

    private MessageThreadBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order; for example bodyView is
        // slot 7 and nameView is slot 1.
        super(component, root, 0, (AppCompatTextView) bindings[7], (MaterialButton) bindings[11], (Barrier) bindings[10], (AppCompatTextView) bindings[9], (CardView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[6], (RecyclerView) bindings[4], (TimeAgo) bindings[8], (TextView) bindings[1]);
        this.bodyView.setTag((Object) null);
        this.cardView.setTag((Object) null);
        this.flagIconLeft.setTag((Object) null);
        this.flagIconRight.setTag((Object) null);
        this.flagIcon.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.attachmentList.setTag((Object) null);
        this.timeView.setTag((Object) null);
        this.nameView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setMessage(MessageUI messageUI) {
        this.message = messageUI;
        synchronized (this) {
            // OR-ing keeps other pending bits, so a message and a thread set before one rebind are
            // both applied.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setThread(MessagesThreadViewModel messagesThreadViewModel) {
        this.thread = messagesThreadViewModel;
        synchronized (this) {
            // Bit 2 alone triggers only the mask-7 work in executeBindings; the mask-5 block for
            // card, avatar, attachment list, time and name is skipped.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageUI messageUI = this.message;
        MessagesThreadViewModel messagesThreadViewModel = this.thread;
        // This is any of bits 1, 2 or 4; mask 5 later narrows the check to a message change or a
        // full rebind.
        long messageOrThreadDirty = dirty & 7;
        boolean flagged = false;
        boolean hasAttachments = false;
        boolean contentVisible = false;
        boolean contentHidden = false;
        boolean hasText = false;
        String firstName = null;
        String fullName = null;
        String avatarUrl = null;
        String createdAt = null;
        int placeHolderBackgroundColor = 0;
        int placeHolderFontColor = 0;
        if (messageOrThreadDirty != 0) {
            List<AttachmentUI> attachments;
            FlagDetailsUI flagDetails;
            if (messageUI != null) {
                attachments = messageUI.getMessageAttachments();
                flagDetails = messageUI.getFlagDetails();
                flagged = messageUI.isFlagged();
            } else {
                attachments = null;
                flagDetails = null;
                flagged = false;
            }
            if (messageOrThreadDirty != 0) {
                // Branch bits are 16 or 8 for flagged, 256 or 128 for attachments, 64 or 32 for
                // hidden content, and later 1024 or 512 for flagged and visible.
                dirty |= flagged ? 16 : 8;
            }
            // A null list, including the case of a null message, counts as non-empty, so
            // hasAttachments is true.
            boolean isEmpty = attachments != null ? attachments.isEmpty() : false;
            String resolutionType = flagDetails != null ? flagDetails.getResolutionType() : null;
            hasAttachments = !isEmpty;
            if ((dirty & 7) != 0) {
                dirty |= hasAttachments ? 256 : 128;
            }
            // The view model decides content visibility from the flag's resolution type; without a
            // view model it is false.
            contentVisible = messagesThreadViewModel != null ? messagesThreadViewModel.isContentVisible(resolutionType) : false;
            contentHidden = !contentVisible;
            if ((dirty & 7) != 0) {
                dirty |= contentHidden ? 64 : 32;
            }
            if ((dirty & 5) != 0) {
                RecipientUI createdBy;
                String content;
                if (messageUI != null) {
                    createdBy = messageUI.getCreatedBy();
                    createdAt = messageUI.getCreatedAt();
                    content = messageUI.getContent();
                } else {
                    content = null;
                    createdBy = null;
                    createdAt = null;
                }
                if (createdBy != null) {
                    firstName = createdBy.getFirstName();
                    fullName = createdBy.getFullName();
                    avatarUrl = createdBy.getAvatarUrl();
                    placeHolderBackgroundColor = createdBy.getPlaceHolderBackgroundColor();
                    placeHolderFontColor = createdBy.getPlaceHolderFontColor();
                }
                String trimmedContent = content != null ? content.trim() : null;
                // hasText is false only for content that trims to empty, and null content leaves
                // it true. Example: "  " trims to "", so the card is hidden.
                hasText = !(trimmedContent != null ? trimmedContent.isEmpty() : false);
            }
        }
        // isModerator is asked of the view model only when the hidden-content bit 64 is set;
        // otherwise it is false.
        boolean isModerator = (dirty & 64) != 0 && messagesThreadViewModel != null ? messagesThreadViewModel.isModerator() : false;
        long visibilityDirty = dirty & 7;
        boolean flaggedAndVisible;
        boolean attachmentsAndVisible;
        if (visibilityDirty != 0) {
            // Both flags need contentVisible; for instance a flagged message with hidden content
            // gives flaggedAndVisible false and sets bit 512.
            flaggedAndVisible = flagged ? contentVisible : false;
            attachmentsAndVisible = hasAttachments ? contentVisible : false;
            if (visibilityDirty != 0) {
                if (flaggedAndVisible) {
                    dirty |= 1024;
                } else {
                    dirty |= 512;
                }
            }
        } else {
            flaggedAndVisible = false;
            attachmentsAndVisible = false;
        }
        long bindDirty = dirty & 7;
        // hiddenFlagVisible needs hidden content and isModerator true; visible content always
        // leaves it false.
        boolean hiddenFlagVisible = bindDirty != 0 && contentHidden ? isModerator : false;
        // With bit 1024 set, the view model is asked again, because isModerator stayed false while
        // content was visible; otherwise the earlier value is reused.
        boolean moderatorFlag = (dirty & 1024) != 0 && messagesThreadViewModel != null ? messagesThreadViewModel.isModerator() : isModerator;
        // Example: a flagged message with visible content and a moderator view model sets bits 16,
        // 32 and 1024, so flaggedIconVisible is true and hiddenFlagVisible is false.
        boolean flaggedIconVisible = bindDirty != 0 && flaggedAndVisible ? moderatorFlag : false;
        if (bindDirty != 0) {
            ViewBindings.setVisibilityFromBoolean(this.bodyView, attachmentsAndVisible);
            ViewBindings.setVisibilityFromBoolean(this.flagIconRight, hiddenFlagVisible);
            ViewBindings.setVisibilityFromBoolean(this.flagIcon, flaggedIconVisible);
            ViewBindings.setVisibilityFromBoolean(this.nameView, contentVisible);
        }
        if ((dirty & 5) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.cardView, hasText);
            // The avatar load uses the creator's url, full name and placeholder colours; with no
            // creator these stay null and 0.
            ViewBindings.loadAvatar(this.flagIconLeft, avatarUrl, fullName, null, placeHolderBackgroundColor, placeHolderFontColor);
            ViewBindings.setVisibilityFromBoolean(this.attachmentList, hasAttachments);
            TextBindingAdapter.setText(this.timeView, createdAt);
            TextBindingAdapter.setText(this.nameView, fullName);
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.flagIconLeft.setContentDescription(firstName);
                this.timeView.setContentDescription(createdAt);
                this.nameView.setContentDescription(fullName);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is covered by both masks 5 and 7, so every view is rebound on the next pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 19 and 45 match the ones that setMessage and setThread pass to
        // notifyPropertyChanged.
        if (19 == variableId) {
            setMessage((MessageUI) variable);
            return true;
        }
        if (45 == variableId) {
            setThread((MessagesThreadViewModel) variable);
            return true;
        }
        return false;
    }
}
