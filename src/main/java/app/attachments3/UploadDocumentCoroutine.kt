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
        stream = stream,
        intputFileName = DateFormatter.format(dialog),
        attachmentType = DocumentAttachment(fileName, uri),
        actualFileName = dialog.getFileName(uri),
    )
}
