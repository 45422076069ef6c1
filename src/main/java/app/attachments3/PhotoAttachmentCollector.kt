/*
 * Reacts to the result of uploading a photo's file. On success it appends the attachment to the
 * view model's list, publishes it, refreshes the selection state and reports success. An error
 * reports a failure, and any other state reports uploading.
 */
package app.attachments3

import app.di3.Resource
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.southeastky.R
import kotlinx.coroutines.flow.FlowCollector

class PhotoAttachmentCollector(
    private val viewModel: AttachmentsViewModel,
    private val attachment: Attachment,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.ResourceSuccess -> {
                viewModel.attachments.value.apply {
                    // If attachments holds null, the add is skipped, but newAttachment and the
                    // selection state are still updated.
                    this?.add(attachment)
                    viewModel.newAttachment.postValue(attachment)
                    viewModel.updateSelectionState(viewModel.attachments.value)
                }
                viewModel.postSuccess(R.string.success_message)
            }
            is Resource.ResourceError -> {
                viewModel.postError(R.string.error_message)
            }
            else -> {
                viewModel.postUploading()
            }
        }
    }
}
