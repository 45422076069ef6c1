/*
 * Starts a document upload through the dialog's view model, using a DateFormatter path as the file
 * path. The Document keeps fileName, but the upload name is taken from the URI.
 */
package app.attachments3

import android.net.Uri
import app.handlers.DateFormatter
import java.io.InputStream

suspend fun uploadDocumentCoroutine(
    dialog: AttachmentsBottomSheetDialog,
    stream: InputStream,
    fileName: String,
    uri: Uri,
) {
    dialog.viewModel.uploadAttachment(
        fileStream = stream,
        filePath = DateFormatter.format(dialog),
        attachment = Document(fileName, uri),
        fileName = with(dialog) { uri.getFileName() },
    )
}
