/*
 * Requests a new attachment record for a document at the view model's upload target, using an
 * empty address when none is set. The MIME type is derived from the file name. Each result goes to
 * DocumentUploadCollector, which copies the stream locally and uploads the file.
 */
package app.attachments3

import app.attachments.model.CreateAttachmentRequestDTO

import java.io.InputStream

suspend fun documentAttachmentCoroutine(
    viewModel: AttachmentsViewModel,
    fileName: String,
    inputStream: InputStream?,
    directory: String,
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
            DocumentUploadCollector(
                viewModel,
                inputStream,
                directory,
                fileName
            )
        )
}
