/*
 * Handles a tap on a document attachment row by revealing its delete button and its time-ago view.
 * Each is revealed only while the message's flag counts as unresolved and the view is currently
 * hidden. Each revealed view animates in with the default delayed transition and is hidden again
 * after 3000 ms. A tap on a row with no adapter position or a null item does nothing.
 */
package app.attachments2;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.attachment.ui.AttachmentUI;
import app.rooms.messagethread.MessagesThreadViewModel;
import android.transition.TransitionManager;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyOptionsClickListener implements View.OnClickListener {
    public final MessageAttachmentsAdapter adapter;
    public final MessageAttachmentsAdapter.DocumentAttachmentViewHolder holder;

    public ReplyOptionsClickListener(MessageAttachmentsAdapter adapter
      , MessageAttachmentsAdapter.DocumentAttachmentViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MessageAttachmentsAdapter adapter = this.adapter;
        MessageAttachmentsAdapter.DocumentAttachmentViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");

        // NO_POSITION means the holder is not tied to an adapter row, so the list lookup below
        // must be skipped.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemHeight = MessageAttachmentsAdapter.ITEM_HEIGHT;
        if ((AttachmentUI) adapter.getCurrentList().get(position) != null) {
            View view2 = holder.binding.deleteButton;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.deleteButton");
            // 0 is View.VISIBLE. visible becomes 1 when the delete button already shows, which
            // skips the reveal and avoids queueing a second hide.
            int visible = view2.getVisibility() == 0 ? 1 : 0;
            // This is a shared fallback: a null resolution type is checked as an empty string in
            // both blocks below.
            String str = "";
            MessagesThreadViewModel timestampViewModel;
            MessageAttachmentsAdapter ownerAdapter;
            if (visible == 0) {
                MessageAttachmentsAdapter optionsAdapter = adapter;
                MessagesThreadViewModel viewModel = optionsAdapter.viewModel;
                String resolutionType = optionsAdapter.message.getFlagDetails().getResolutionType();
                // Unlike the image row's options button, the delete button itself depends on the
                // unresolved check.
                if (viewModel.isUnresolved(resolutionType == null ? str : resolutionType)) {
                    // With no transition argument, TransitionManager animates the layout change
                    // with its default AutoTransition.
                    TransitionManager.beginDelayedTransition((ViewGroup) holder.binding.getRoot());
                    View optionsView = holder.binding.deleteButton;
                    Intrinsics.checkNotNullExpressionValue(optionsView, "binding.deleteButton");
                    optionsView.setVisibility(0);
                    holder.binding.deleteButton.postDelayed(() -> holder.binding.deleteButton.setVisibility(View.GONE), 3000);
                }
            }
            View view3 = holder.binding.timeAgoView;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.timeAgoView");
            if (view3.getVisibility() == 0) {
                visible = 1;
            } else {
                visible = 0;
            }
            if (visible == 0) {
                ownerAdapter = adapter;
                timestampViewModel = ownerAdapter.viewModel;
                // The resolution type is read again rather than reused, so this check sees the
                // message's current flag details.
                String timestampResolutionType = ownerAdapter.message.getFlagDetails().getResolutionType();
                if (timestampResolutionType != null) {
                    str = timestampResolutionType;
                }
                if (timestampViewModel.isUnresolved(str)) {
                    TransitionManager.beginDelayedTransition((ViewGroup) holder.binding.getRoot());
                    View timestampView = holder.binding.timeAgoView;
                    Intrinsics.checkNotNullExpressionValue(timestampView, "binding.timeAgoView");
                    timestampView.setVisibility(0);
                    // Applies pending binding updates right away so the label's bound content is
                    // set before it appears.
                    holder.binding.executePendingBindings();
                    holder.binding.timeAgoView.postDelayed(() -> holder.binding.timeAgoView.setVisibility(View.GONE), 3000);
                }
            }
        }
    }
}
