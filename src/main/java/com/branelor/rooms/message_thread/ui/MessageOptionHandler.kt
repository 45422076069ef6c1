/*
 * Turns a choice made in the message options sheet into one view-model action for a single
 * message. An instance is bound to a fragment and a MessageUI, and is invoked as a plain function.
 * Each branch builds one Action, from either the message id or the whole message, and passes it to
 * the fragment's viewModel.handleAction.
 */
package com.branelor.rooms.message_thread.ui

import com.branelor.rooms.message_thread.ui.models.MessageUI
import app.rooms.messagethread.MessageSheetAction
import app.rooms.messagethread.MessagesThreadViewModel.Action

/**
 * Implementing Function1 lets an instance be passed anywhere a (MessageSheetAction) -> Unit
 * callback is expected.
 */
class MessageOptionHandler(
    private val fragment: MessagesThreadFragment,
    private val messageUI: MessageUI
) : Function1<MessageSheetAction, Unit> {
    override fun invoke(option: MessageSheetAction) {
        // fragment.viewModel is read when the option arrives, not when the handler is built, so
        // the fragment's view model must be ready by then.
        when (option) {
            MessageSheetAction.RetryAction -> fragment.viewModel.handleAction(
                Action.OpenAttachment(
                    messageUI.id
                )
            )
            MessageSheetAction.TranslateAction -> fragment.viewModel.handleAction(
                Action.OpenRecipient(
                    messageUI.id
                )
            )
            MessageSheetAction.CopyAction -> fragment.viewModel.handleAction(
                Action.ReplyMessage(
                    messageUI
                )
            )
            MessageSheetAction.DeleteAction -> fragment.viewModel.handleAction(
                Action.ForwardMessage(
                    messageUI
                )
            )
            MessageSheetAction.ReportAction -> fragment.viewModel.handleAction(
                Action.DeleteMessage(
                    messageUI
                )
            )
        }
    }

}
