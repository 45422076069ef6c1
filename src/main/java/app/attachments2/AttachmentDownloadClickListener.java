package app.attachments2;

import android.view.View;

import app.attachment.ui.AttachmentUI;
import gn.k_2;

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
        k_2.e(owner, "this$0");
        k_2.e(attachment, "$attachment");
        owner.listener.f(owner.message, attachment);
    }
}
