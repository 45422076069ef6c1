/*
 * Reports the outcome of creating a video attachment record: success posts a success message and
 * an error posts an error message.
 */
package app.attachments3

import app.di3.Resource
import com.branelor.southeastky.R
import kotlinx.coroutines.flow.FlowCollector

class VideoAttachmentCollector(
    private val viewModel: AttachmentsViewModel,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // Any state other than success or error posts nothing, so no uploading state is shown.
        if (value is Resource.ResourceSuccess) {
            viewModel.postSuccess(R.string.success_message)
        }
        if (value is Resource.ResourceError) {
            viewModel.postError(R.string.error_message)
        }
    }
}
