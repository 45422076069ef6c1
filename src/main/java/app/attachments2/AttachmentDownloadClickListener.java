/*
 * Forwards a click to the adapter listener's message-options callback with the adapter's message
 * and the captured attachment, the same call that kind 0 of AttachmentActionClickListener makes.
 */
package app.attachments2;

import android.view.View;

import app.attachment.ui.AttachmentUI;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentDownloadClickListener implements View.OnClickListener {
    public final MessageAttachmentsAdapter owner;
    public final AttachmentUI attachment;

    public AttachmentDownloadClickListener(MessageAttachmentsAdapter owner, AttachmentUI attachment) {
        this.owner = owner;
        this.attachment = attachment;
    }

    @Override
    public final void onClick(View view) {
        MessageAttachmentsAdapter owner = this.owner;
        AttachmentUI attachment = this.attachment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(attachment, "$attachment");
        // The message is read from the adapter at click time, not when the listener was created.
        owner.listener.onMessageOptionsClick(owner.message, attachment);
    }
}
