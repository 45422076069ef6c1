/*
 * Declares Retrofit suspend endpoints for attachments: creating an attachment record under a named
 * section, uploading raw bytes with PUT, and deleting attachments by id under a section.
 */
package attachments2

import app.attachments.model.CreateAttachmentRequestDTO
import app.attachments.model.CreateAttachmentResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AttachmentApi {

    @POST("v1/{sectionName}/attachments")
    suspend fun createAttachment(
        @Path("sectionName") sectionName: String,
        @Body requestBody: CreateAttachmentRequestDTO
    ): Response<CreateAttachmentResponse>

    @PUT
    suspend fun uploadToUrl(
        @Url url: String,
        @Body requestBody: RequestBody
    ): Response<Void>

    @DELETE("v1/{sectionName}/attachments")
    suspend fun deleteAttachment(
        @Path("sectionName") sectionName: String,
        @Query("attachment_ids") attachmentIds: String
    ): Response<Void>
}
