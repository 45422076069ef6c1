/*
 * Turns a delete-message action into a UI event that holds only the message's id, and emits it on
 * the view model's action channel.
 */
package app.rooms.messagethread

class EmitMessageIdEvent(
    private val viewModel: MessagesThreadViewModel,
    private val action: MessagesThreadViewModel.Action.DeleteMessage
) {
    suspend fun execute() {
        viewModel.actionChannel.emit(
            MessagesThreadViewModel.UiEvent.MessageIdEvent(action.message.id)
        )
    }
}
