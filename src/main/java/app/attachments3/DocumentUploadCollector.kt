/*
 * Handles the response to creating a document attachment. On success it maps the response to an
 * Attachment and copies the picked stream into directory/fileName. It then uploads that file to
 * the attachment's presigned URL and passes the outcome to DocumentAttachmentCollector. An error
 * posts an error message, and any other state posts the uploading state.
 */
package app.attachments3

import app.attachments.model.CreateAttachmentResponse
import app.di3.Resource
import com.branelor.southeastky.R
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class DocumentUploadCollector(
    private val viewModel: AttachmentsViewModel,
    private val inputStream: InputStream?,
    private val directory: String,
    private val fileName: String,
) : FlowCollector<Resource<CreateAttachmentResponse>> {
    override suspend fun emit(value: Resource<CreateAttachmentResponse>) {
        when (value) {
            is Resource.ResourceSuccess -> {
                val newAttachment = viewModel.mapper.toAttachment(value.data)
                val localFile = File("$directory/$fileName")
                // Rejects names that escape the directory once canonicalized. For example,
                // fileName "../x" with directory "/data/d" resolves to "/data/x", which lacks the
                // "/data/d/" prefix. An error is then posted, and nothing is written or uploaded.
                if (!isInsideDirectory(localFile, directory)) {
                    viewModel.postError(R.string.error_message)
                    return
                }
                // Copy the picked document into a local file before sending it to the presigned URL
                inputStream?.let {
                    // use closes the input stream once the copy ends or throws.
                    inputStream.use { inputStream ->
                        val fileOutputStream = FileOutputStream(localFile)
                        fileOutputStream.use { outputStream ->
                            val buffer = ByteArray(8 * 1024)
                            var bytesRead: Int
                            // read returns -1 at end of stream. A read of 0 bytes keeps the loop
                            // going and writes nothing.
                            while (inputStream.read(buffer).also { it.apply { bytesRead = it } } >= 0) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                }
                viewModel.repository.uploadFileToAws(
                    addressAws = newAttachment.presigned_url,
                    file = localFile,
                    mimeType = viewModel.getMimeType(fileName)
                ).collect(
                    DocumentAttachmentCollector(viewModel, newAttachment)
                )
            }
            is Resource.ResourceError -> {
                viewModel.postError(R.string.error_message)
            }
            else -> {
                viewModel.postUploading()
            }
        }
    }

    /**
     * Canonicalizes both paths, which resolves ".." segments. The file's path must then start with
     * the directory path plus a trailing separator, so "/data/dir2/f" does not count as inside
     * "/data/dir".
     */
    private fun isInsideDirectory(file: File, directory: String): Boolean {
        val basePath = File(directory + File.separator).canonicalPath
        // Appends a separator only when the canonical base lacks one, as it would not for the root
        // "/".
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }
}
