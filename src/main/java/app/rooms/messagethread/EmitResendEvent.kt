/*
 * Turns a show-download action into a resend UI event that carries the action's message, and emits
 * it on the view model's action channel.
 */
package app.rooms.messagethread

class EmitResendEvent(
    private val viewModel: MessagesThreadViewModel,
    private val action: MessagesThreadViewModel.Action.ShowDownloadAction
) {
    suspend fun execute() {
        // The action's message must be non-null here; a null one throws before anything is
        // emitted.
        viewModel.actionChannel.emit(
            MessagesThreadViewModel.UiEvent.ResendEvent(action.message!!)
        )
    }
}
