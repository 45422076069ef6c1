/*
 * Emits the Submit view event into the view model's events stream.
 */
package app.submitassignment

class ShowSuccessCoroutine(private val viewModel: SubmitAssignmentViewModel) {

    suspend fun run() {
        viewModel.events.emit(SubmitAssignmentViewModel.ViewEvent.Submit)
    }
}
