/*
 * Wraps AttachmentApi calls in cold flows that start a request only when collected. Creation and
 * file upload first emit a loading Resource, then whatever getResource returns for the call, and
 * both run on Dispatchers.IO. Deletion builds its success or error Resource directly from the
 * Retrofit Response.
 */
package attachments2

import app.attachments.model.CreateAttachmentRequestDTO
import app.attachments.model.CreateAttachmentResponse
import app.di3.Resource
import app.fetch.getResource
import app.extensions.orZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class AttachmentsRepository constructor(
    private val api: AttachmentApi
) {
    fun uploadAttachment(
        address: String,
        createAttachmentRequestDTO: CreateAttachmentRequestDTO
    ): Flow<Resource<CreateAttachmentResponse>> = flow {
        emit(Resource.ResourceLoading(null))
        val response = getResource { api.createAttachment(address, createAttachmentRequestDTO) }
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun uploadFileToAws(
        addressAws: String,
        file: File,
        mimeType: String?
    ): Flow<Resource<Any>> = flow {
        emit(Resource.ResourceLoading(Any()))
        val response = getResource {
            // The body streams the file when the request is written; a null or unparseable
            // mimeType gives a body with no content type.
            val body = file.asRequestBody(mimeType?.toMediaTypeOrNull())
            api.uploadToUrl(addressAws, body)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun deleteAttachment(
        sectionName: String,
        attachmentIds: List<String>
    ): Flow<Resource<Any>> = flow {
        // The result is unused; the request is sent even for an empty list.
        attachmentIds.isEmpty()

        // The ids are sent as List.toString(), so listOf("a", "b") becomes the single query value
        // "[a, b]".
        val response = api.deleteAttachment(sectionName, attachmentIds.toString())
        // No loading state is emitted here, and without flowOn the call runs in the collector's
        // context; a missing body is replaced by a bare Any().
        if (response.isSuccessful) {
            emit(Resource.ResourceSuccess(response.body() ?: Any()))
        } else {
            emit(
                Resource.ResourceError(
                    response.body() ?: Any(),
                    response.message().orEmpty(),
                    response.code()
                )
            )
        }
    }
}
