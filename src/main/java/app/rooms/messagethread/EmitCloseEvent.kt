/*
 * Pushes the close UI event into the view model's action channel; execute suspends while the emit
 * runs.
 */
package app.rooms.messagethread

class EmitCloseEvent(private val viewModel: MessagesThreadViewModel) {
    suspend fun execute() {
        viewModel.actionChannel.emit(
            MessagesThreadViewModel.UiEvent.CloseEvent
        )
    }
}
