package app.attachments2;

import android.view.View;
import android.view.ViewGroup;

import app.attachment.ui.AttachmentUI;
import app.rooms.messagethread.MessagesThreadViewModel;
import app.wards.ui.TransitionHelper;
import callbacks.HolderCallback;
import gn.k_2;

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
        k_2.e(adapter, "this$0");
        k_2.e(holder, "this$1");

        int position = holder.h();
        int itemHeight = MessageAttachmentsAdapter.ITEM_HEIGHT;
        if ((AttachmentUI) adapter.d.f.get(position) != null) {
            View view2 = holder.binding.bOptions;
            k_2.d(view2, "binding.bOptions");
            int visible = view2.getVisibility() == 0 ? 1 : 0;
            String str = "";
            MessagesThreadViewModel timestampViewModel;
            MessageAttachmentsAdapter ownerAdapter;
            if (visible == 0) {
                MessageAttachmentsAdapter optionsAdapter = holder.adapter;
                MessagesThreadViewModel viewModel = optionsAdapter.viewModel;
                String resolutionType = optionsAdapter.message.getFlagDetails().getResolutionType();
                if (viewModel.isUnresolved(resolutionType == null ? str : resolutionType)) {
                    TransitionHelper.beginDelayedTransition((ViewGroup) holder.binding.x);
                    View optionsView = holder.binding.bOptions;
                    k_2.d(optionsView, "binding.bOptions");
                    optionsView.setVisibility(0);
                    holder.binding.bOptions.postDelayed(new androidx.appcompat.widget
                      .c_2(holder, 3), 3000);
                }
            }
            View view3 = holder.binding.timestamp;
            k_2.d(view3, "binding.timestamp");
            if (view3.getVisibility() == 0) {
                visible = 1;
            } else {
                visible = 0;
            }
            if (visible == 0) {
                ownerAdapter = holder.adapter;
                timestampViewModel = ownerAdapter.viewModel;
                String timestampResolutionType = ownerAdapter.message.getFlagDetails().getResolutionType();
                if (timestampResolutionType != null) {
                    str = timestampResolutionType;
                }
                if (timestampViewModel.isUnresolved(str)) {
                    TransitionHelper.beginDelayedTransition((ViewGroup) holder.binding.x);
                    View timestampView = holder.binding.timestamp;
                    k_2.d(timestampView, "binding.timestamp");
                    timestampView.setVisibility(0);
                    holder.binding.k();
                    holder.binding.timestamp.postDelayed(new HolderCallback(holder, 1), 3000);
                }
            }
        }
    }
}
