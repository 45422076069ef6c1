/*
 * Turns a forward-message action into a message-options UI event that carries the same message,
 * and emits it on the view model's action channel.
 */
package app.rooms.messagethread

class EmitMessageOptionsEvent(
    private val viewModel: MessagesThreadViewModel,
    private val action: MessagesThreadViewModel.Action.ForwardMessage
) {
    suspend fun execute() {
        viewModel.actionChannel.emit(
            MessagesThreadViewModel.UiEvent.MessageOptions(action.message)
        )
    }
}
