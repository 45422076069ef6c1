/*
 * Processes the result of creating a photo attachment. On success it decodes the picked stream as
 * a bitmap, re-encodes it as JPEG into directory/fileName, uploads that file to the presigned URL
 * and feeds the outcome to PhotoAttachmentCollector. If writing fails, the partial file is
 * deleted, an error is posted and the upload is skipped. Error results post an error, and states
 * other than success or error post uploading.
 */
package app.attachments3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.attachments.model.CreateAttachmentResponse
import app.di3.Resource
import com.branelor.southeastky.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

private fun isInsideDirectory(file: File, directory: String): Boolean {
    val basePath = File(directory + File.separator).canonicalPath
    val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
    return file.canonicalPath.startsWith(prefix)
}

suspend fun photoAttachmentCoroutine(
    value : Resource<CreateAttachmentResponse>,
    viewModel: AttachmentsViewModel,
    inputStream: InputStream?,
    fileName: String,
    directory: String?,
) {
    if (value is Resource.ResourceSuccess<CreateAttachmentResponse>) {
        val newAtt = viewModel.mapper.toAttachment(value.data)
        // photoFile ends up null when inputStream is null or writing failed, and either case skips
        // the upload below.
        val photoFile = inputStream?.let {
            // If the stream cannot be decoded, image is null and the compress call below throws,
            // which lands in the catch block.
            val image = BitmapFactory.decodeStream(inputStream)
            var file: File? = null
            // A null directory becomes "", so the target is "/" + fileName. For example, "/a.jpg"
            // passes the check because the canonical base "/" is already the prefix.
            val directoryPath = directory ?: ""
            try {
                val target = File(directoryPath + File.separator + fileName)
                if (!isInsideDirectory(target, directoryPath)) {
                    throw IOException("File name resolves outside of $directoryPath")
                }
                file = target
                // createNewFile returns false when the file already exists. That result is
                // ignored, and FileOutputStream below overwrites the file.
                file.createNewFile()
                val outputStream = ByteArrayOutputStream()
                // 100 is the highest JPEG quality. The whole encoded image is held in memory
                // before it is written.
                image.compress(Bitmap.CompressFormat.JPEG, 100 /* quality */, outputStream)
                val byteArray = outputStream.toByteArray()
                val fileOutputStream = FileOutputStream(file)
                fileOutputStream.write(byteArray)
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                file?.delete()
                file = null
                viewModel.postError(R.string.error_message)
            }
            file
        }
        photoFile?.let {
            viewModel.repository.uploadFileToAws(
                newAtt.presigned_url, it, viewModel.getMimeType(fileName)
            ).collect (
                PhotoAttachmentCollector(viewModel, newAtt)
            )
        }
    }
    // A success result matches neither branch, so this function posts no state after a successful
    // upload.
    if (value is Resource.ResourceError) {
        viewModel.postError(R.string.error_message)
    } else if (value !is Resource.ResourceSuccess){
        viewModel.postUploading()
    }
}
