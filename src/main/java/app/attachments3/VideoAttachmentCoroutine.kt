/*
 * Creates a video attachment record at the view model's upload target, or at an empty address when
 * none is set, with a MIME type taken from the file name. No file bytes are sent here, and
 * VideoAttachmentCollector reports each result.
 */
package app.attachments3

import app.attachments.model.CreateAttachmentRequestDTO

suspend fun videoAttachmentCoroutine(
    viewModel: AttachmentsViewModel,
    fileName: String,
) {
    viewModel.repository
        .uploadAttachment(
            address = viewModel.uploadTarget.value ?: "" ,
            createAttachmentRequestDTO = CreateAttachmentRequestDTO(
                fileName = fileName,
                mimeType = viewModel.getMimeType(fileName)
            )
        )
        .collect(
            VideoAttachmentCollector(
                viewModel
            )
        )
}
