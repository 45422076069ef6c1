/*
 * Emits the Dismiss view event into the view model's events stream.
 */
package app.submitassignment

class MessageSentCoroutine(private val viewModel: SubmitAssignmentViewModel) {

    suspend fun run() {
        viewModel.events.emit(SubmitAssignmentViewModel.ViewEvent.Dismiss)
    }
}
