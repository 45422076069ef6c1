/*
 * Turns a reply-message action into a message-details UI event that carries the same message, and
 * emits it on the view model's action channel.
 */
package app.rooms.messagethread

class EmitMessageDetailsEvent(
    private val viewModel: MessagesThreadViewModel,
    private val action: MessagesThreadViewModel.Action.ReplyMessage
) {
    suspend fun execute() {
        viewModel.actionChannel.emit(
            MessagesThreadViewModel.UiEvent.MessageDetails(action.message)
        )
    }
}
