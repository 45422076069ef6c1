/*
 * Routes a click on an attachment to one of two listener callbacks, chosen by kind. Kind 0 opens
 * message options on a MessageAttachmentsAdapter for its message and this attachment. Any other
 * kind asks an ImageAdapter's listener to retry the attachment.
 */
package app.attachments2;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.attachment.ui.AttachmentUI;
import kotlin.jvm.internal.Intrinsics;
import attachmentlist.ImageAdapter;

public final class AttachmentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final AttachmentUI attachment;

    /**
     * The owner must be a MessageAttachmentsAdapter when kind is 0 and an ImageAdapter otherwise,
     * or the cast in onClick throws ClassCastException.
     */
    public AttachmentActionClickListener(ListAdapter<?, ?> owner, AttachmentUI attachment, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.attachment = attachment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            MessageAttachmentsAdapter adapter = (MessageAttachmentsAdapter) owner;
                AttachmentUI attachment = this.attachment;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(attachment, "$attachment");
                // Passes the adapter's current message together with the attachment captured at
                // construction.
                adapter.listener.onMessageOptionsClick(adapter.message, attachment);
                return;

            default:
                ImageAdapter imageAdapter = (ImageAdapter) owner;
                AttachmentUI imageAttachment = this.attachment;
                int DEFAULT_VALUE = ImageAdapter.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(imageAttachment, "$attachment");
                imageAdapter.listener.onAttachmentRetry(imageAttachment);
                return;
        }
    }
}
