package app.attachments2;

import android.app.Dialog;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import app.attachment.ui.AttachmentUI;
import app.coroutines.HolderRunnable;
import app.rooms.messagethread.MessagesThreadViewModel;
import app.selection.SelectionDialogFragment;
import binding.SearchFragmentBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import gn.k_2;
import tasks.HolderTask;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public ActionClickListener(Object owner, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int currentKind = this.kind;
        int visible = 1;
        View view2;
        switch (currentKind) {
            case 0:
                MessageAttachmentsAdapter adapter = (MessageAttachmentsAdapter) this.owner;
                MessageAttachmentsAdapter.ImageAttachmentViewHolder viewHolder = (MessageAttachmentsAdapter.ImageAttachmentViewHolder) this.holder;

                k_2.e(adapter, "this$0");
                k_2.e(viewHolder, "this$1");
                int position = viewHolder.h();
                int itemHeight = MessageAttachmentsAdapter.ITEM_HEIGHT;
                if ((AttachmentUI) adapter.d.f.get(position)
                  != null) {
                    view2 = viewHolder.binding.bOptions;
                    k_2.d(view2, "binding.bOptions");
                    if ((view2.getVisibility() == View.VISIBLE ? 1 : 0) == 0) {
                        TransitionManager.beginDelayedTransition((ViewGroup) viewHolder.binding.x, new ChangeBounds());
                        View optionsView = viewHolder.binding.bOptions;
                        k_2.d(optionsView, "binding.bOptions");
                        optionsView.setVisibility(View.VISIBLE);
                        viewHolder.binding.bOptions.postDelayed(new HolderRunnable(viewHolder, 2), 3000L);
                    }
                    View timestampView = viewHolder.binding.timestamp;
                    k_2.d(timestampView, "binding.timestamp");
                    visible = timestampView.getVisibility() == View.VISIBLE ? 1 : 0;
                    if (visible == 0) {
                        MessageAttachmentsAdapter ownerAdapter = viewHolder.adapter;
                        MessagesThreadViewModel viewModel = ownerAdapter.viewModel;
                        String str = ownerAdapter.message.getFlagDetails().getResolutionType();
                        if (viewModel.isUnresolved(str == null ? "" : str)) {
                            TransitionManager.beginDelayedTransition((ViewGroup) viewHolder.binding.x, new ChangeBounds());
                            View shownTimestamp = viewHolder.binding.timestamp;
                            k_2.d(shownTimestamp, "binding.timestamp");
                            shownTimestamp.setVisibility(View.VISIBLE);
                            viewHolder.binding.k();
                            viewHolder.binding.timestamp.postDelayed(new HolderTask(viewHolder, 4), 3000L);
                        }
                    }
                }
                return;

            default:
                Dialog dialog = (Dialog) owner;
                SelectionDialogFragment fragment = (SelectionDialogFragment) holder;
                final SelectionDialogFragment.Companion2 companion = SelectionDialogFragment.companion;
                k_2.e(dialog, "$dialog");
                k_2.e(fragment, "this$0");

                if (dialog instanceof BottomSheetDialog) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

                    bottomSheetDialog.e().H = true;
                    bottomSheetDialog.e().D(3);
                }
                SearchFragmentBinding binding = fragment.binding;

                if (binding != null) {
                    binding.emptyView.setVisibility(8);
                    SearchFragmentBinding currentBinding = fragment.binding;

                    if (currentBinding != null) {
                        currentBinding.backButton.setVisibility(View.VISIBLE);

                    } else {
                        k_2.l("binding");
                        throw null;
                    }
                } else {
                    k_2.l("binding");
                    throw null;
                }
                return;
        }
    }
}
