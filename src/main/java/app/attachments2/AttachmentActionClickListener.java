package app.attachments2;

import android.view.View;

import androidx.recyclerview.widget.y;

import app.attachment.ui.AttachmentUI;
import gn.k_2;
import images.ImageAdapter;

public final class AttachmentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final AttachmentUI attachment;

    public AttachmentActionClickListener(y owner, AttachmentUI attachment, int kind) {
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
                k_2.e(adapter, "this$0");
                k_2.e(attachment, "$attachment");
                adapter.listener.f(adapter.message, attachment);
                return;

            default:
                ImageAdapter imageAdapter = (ImageAdapter) owner;
                AttachmentUI imageAttachment = this.attachment;
                int DEFAULT_VALUE = ImageAdapter.Companion.DEFAULT_VALUE;
                k_2.e(imageAdapter, "this$0");
                k_2.e(imageAttachment, "$attachment");
                imageAdapter.listener.k(imageAttachment);
                return;
        }
    }
}
