/*
 * Submits the current draft. It rebuilds the draft from the typed message and the attached files,
 * maps it to a request, and runs the repository call on the IO dispatcher. Each emitted Resource
 * goes to SubmitStateCollector, which keeps the progress dialog in step with the state. The
 * collector turns an error into an exception, so the catch in run closes the dialog and sets the
 * error message.
 */
package app.submitassignment

import androidx.lifecycle.viewModelScope
import app.di3.Resource
import app.submissions.AssignmentSubmissionUI
import com.branelor.southeastky.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import submitassignment.SubmitAssignmentContinuation

class SubmitFormCoroutine(private val viewModel: SubmitAssignmentViewModel) {

    suspend fun run() {
        try {
            // A missing message is sent as empty text, and the draft keeps its submission id while
            // taking the current text and attachments.
            val msg = viewModel.messageText.value ?: ""
            val attachments = viewModel.messages.value
            val submissionUI = viewModel.draft
            viewModel.draft = AssignmentSubmissionUI(submissionUI.submissionId, msg, attachments)
            val mapper = viewModel.mapper
            val submission = viewModel.draft.let { mapper.toSubmissionRequest(it) }
            val continuation = SubmitAssignmentContinuation(
                viewModel.submitAssignmentRepository,
                submission
            )
            // flowOn moves only the repository work to IO, while collection and the view model
            // updates stay in the caller's context.
            val flow = flow<Resource<Any?>> { continuation(this) }.flowOn(Dispatchers.IO)
            flow.collect(SubmitStateCollector(viewModel))
        } catch (e: Exception) {
            // Any failure ends here, including the error state the collector rethrows.
            viewModel.showDialog.value = false
            viewModel.selectedIndex.value = R.string.submit_assignment_error
        }
    }

    class SubmitStateCollector(private val viewModel: SubmitAssignmentViewModel) :
        FlowCollector<Resource<*>> {
        override suspend fun emit(resource: Resource<*>) {
            if (resource is Resource.ResourceSuccess) {
                resource.data
                // The success step runs in its own coroutine, so the dialog is closed on the next
                // line without waiting for it.
                viewModel.viewModelScope.launch {
                    ShowSuccessCoroutine(viewModel).run()
                }
                viewModel.showDialog.value = false
            }
            // Every state that is neither success nor error shows the dialog.
            if (resource !is Resource.ResourceSuccess && resource !is Resource.ResourceError) {
                resource.data
                viewModel.showDialog.value = true
            }
            if (resource is Resource.ResourceError) {
                resource.data
                // Throwing hands errors to run's catch, which only sets a generic error string.
                throw IllegalStateException(Any().toString())
            }

        }
    }
}
