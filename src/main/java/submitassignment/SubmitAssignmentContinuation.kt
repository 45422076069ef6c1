/*
 * Runs one submission update as flow emissions. It emits loading, then calls updateSubmission
 * through the gateway's API inside getResource. It then emits either a success carrying a new
 * placeholder object or an error carrying the original data and a converted code.
 */
package submitassignment

import androidx.lifecycle.j_2
import app.di3.Resource
import app.fetch.getResource
import app.messagethread.submission.UpdateSubmissionContentDTO
import kotlinx.coroutines.flow.FlowCollector
import submission.model.AssignmentSubmission
import java.util.Objects

class SubmitAssignmentContinuation(
    private val gateway: SubmitAssignmentGateway,
    private val submission: AssignmentSubmission
) {

    suspend operator fun invoke(
        collector: FlowCollector<Resource<Any?>>
    ) {

        collector.emit(
            Resource.ResourceLoading(null)
        )

        val resource = getResource {

            val mapper = gateway.mapper
            // A null mapper throws here, before the API call is made.
            Objects.requireNonNull(mapper)

            val model = UpdateSubmissionContentDTO(
                submissionId = submission.submissionId,
                content = submission.content,
                attachmentsIds = submission.attachmentsIds
            )

            gateway.api.updateSubmission(
                assignmentId = submission.submissionId,
                updateSubmissionContentDTO = model
            )
        }

        // A result that is neither success nor error emits nothing after the loading state.
        if (resource is Resource.ResourceSuccess) {
            resource.data
            collector.emit(
                Resource.ResourceSuccess(Any())
            )
        } else if (resource is Resource.ResourceError) {
            val data = resource.data
            val code = resource.code
            // The error data is passed through unchanged, while the code is converted through
            // j_2.z.
            collector.emit(
                Resource.ResourceError(data, code = j_2.z(code))
            )
        }

    }

}
