/*
 * Handles two unrelated click actions, chosen by the kind given at construction, with owner and
 * holder cast to the types that kind expects. Kind 0 serves an image attachment row. It reveals
 * the row's options button and, for a message whose flag is still unresolved, its time-ago label,
 * and hides each again after three seconds. Any other kind serves a selection dialog. It expands a
 * bottom sheet and swaps the search layout's empty view for a back button.
 */
package app.attachments2;

import android.app.Dialog;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import app.attachment.ui.AttachmentUI;
import app.rooms.messagethread.MessagesThreadViewModel;
import app.selection.SelectionDialogFragment;
import binding.SearchFragmentBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the attachment row, and every other value falls to the
     * dialog branch.
     */
    public final int kind;
    /**
     * This is a MessageAttachmentsAdapter for kind 0 and a Dialog otherwise; a mismatched type
     * throws ClassCastException on click.
     */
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

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // A holder not tied to an adapter row reports NO_POSITION, and returning here
                // keeps -1 away from getCurrentList().get.
                int position = viewHolder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int itemHeight = MessageAttachmentsAdapter.ITEM_HEIGHT;
                if ((AttachmentUI) adapter.getCurrentList().get(position)
                  != null) {
                    view2 = viewHolder.binding.optionsButton;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.optionsButton");
                    // Only a hidden button is revealed, so a second tap while it shows neither
                    // reanimates it nor queues another hide; the first timer still hides it three
                    // seconds after the first reveal.
                    if ((view2.getVisibility() == View.VISIBLE ? 1 : 0) == 0) {
                        // Starting a ChangeBounds transition before the visibility change animates
                        // the row's resize instead of letting it jump.
                        TransitionManager.beginDelayedTransition((ViewGroup) viewHolder.binding.getRoot(), new ChangeBounds());
                        View optionsView = viewHolder.binding.optionsButton;
                        Intrinsics.checkNotNullExpressionValue(optionsView, "binding.optionsButton");
                        optionsView.setVisibility(View.VISIBLE);
                        viewHolder.binding.optionsButton.postDelayed(() -> viewHolder.binding.optionsButton.setVisibility(View.GONE), 3000L);
                    }
                    View timestampView = viewHolder.binding.timeAgo;
                    Intrinsics.checkNotNullExpressionValue(timestampView, "binding.timeAgo");
                    visible = timestampView.getVisibility() == View.VISIBLE ? 1 : 0;
                    if (visible == 0) {
                        MessageAttachmentsAdapter ownerAdapter = adapter;
                        MessagesThreadViewModel viewModel = ownerAdapter.viewModel;
                        // A null resolution type is checked as an empty string, so isUnresolved
                        // always receives a non-null value.
                        String str = ownerAdapter.message.getFlagDetails().getResolutionType();
                        // Unlike the options button, the timestamp is revealed only while the
                        // message's flag counts as unresolved.
                        if (viewModel.isUnresolved(str == null ? "" : str)) {
                            TransitionManager.beginDelayedTransition((ViewGroup) viewHolder.binding.getRoot(), new ChangeBounds());
                            View shownTimestamp = viewHolder.binding.timeAgo;
                            Intrinsics.checkNotNullExpressionValue(shownTimestamp, "binding.timeAgo");
                            shownTimestamp.setVisibility(View.VISIBLE);
                            // Applies pending binding updates immediately so the label's bound
                            // content is set as it becomes visible.
                            viewHolder.binding.executePendingBindings();
                            viewHolder.binding.timeAgo.postDelayed(() -> viewHolder.binding.timeAgo.setVisibility(View.GONE), 3000L);
                        }
                    }
                }
                return;

            default:
                Dialog dialog = (Dialog) owner;
                SelectionDialogFragment fragment = (SelectionDialogFragment) holder;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Only a BottomSheetDialog has a behavior to adjust; other dialogs go straight to
                // the layout update.
                if (dialog instanceof BottomSheetDialog) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

                    bottomSheetDialog.getBehavior().setSkipCollapsed(true);
                    bottomSheetDialog.getBehavior().setState(3);
                }
                // This finds a binding only if the fragment's root view was inflated through data
                // binding.
                SearchFragmentBinding binding = androidx.databinding.DataBindingUtil.getBinding(fragment.requireView());

                if (binding != null) {
                    // 8 is View.GONE, so the empty view leaves the layout while the back button
                    // takes its place.
                    binding.emptyView.setVisibility(8);
                    SearchFragmentBinding currentBinding = binding;

                    if (currentBinding != null) {
                        currentBinding.backButton.setVisibility(View.VISIBLE);

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // With no binding on the view, the click ends in an
                    // UninitializedPropertyAccessException naming binding, and no view is changed.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
