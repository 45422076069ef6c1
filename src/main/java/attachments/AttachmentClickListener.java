/*
 * Click handler that opens the attachment viewer at a given entry of an attachments list, using
 * the fragment that owns the clicked view.
 */
package attachments;

import android.view.View;

import androidx.emoji2.text.l_2;

import com.branelor.attachments.AttachmentViewerFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AttachmentClickListener implements View.OnClickListener {
    public final AttachmentsFragment fragment;
    public final List attachments;
    public final int position;

    @Override
    public final void onClick(View view) {
        AttachmentsFragment attachmentsFragment = this.fragment;
        List attachments = this.attachments;
        int position = this.position;
        // Throws if the fragment or the list was null.
        Intrinsics.checkNotNullParameter(attachmentsFragment, "this$0");
        Intrinsics.checkNotNullParameter(attachments, "$attachments");
        AttachmentViewerFragment.Companion navigator = AttachmentViewerFragment.Companion;
        // The root view is read at click time, so the fragment's binding must still exist when the
        // user taps.
        View root = attachmentsFragment.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The viewer gets the whole list together with the starting index, which is passed on
        // unchanged.
        navigator.navigateToViewer(l_2.c(root), attachments, position);
    }

    public AttachmentClickListener(AttachmentsFragment fragment, List attachments, int position) {
        this.fragment = fragment;
        this.attachments = attachments;
        this.position = position;
    }
}
