/*
 * Retrofit interface for the forms backend, with three suspend endpoints: search the visible
 * forms, load one form's elements together with their choices, and post a filled-in response. Each
 * call returns a Retrofit Response wrapper, so callers must check the HTTP status and body
 * themselves. The list endpoints decode JSON:API documents through the jsonapi converter's
 * JSONAPIDocument type.
 */
package forms.network

import com.branelor.media.forms_v2.provider.repository.models.FormElementDTO
import com.branelor.media.forms_v2.provider.repository.models.FormsResponseDTO
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormBody
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormResponse
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FormsApi {

    @GET("/api/v1/forms?scope=visible_on_school_mobile_app&secondary_organization_id=[school_id]")
    suspend fun searchVisibleForms(
        @Query("page[number]") page: Int?,
        @Query("query") searchText: String
    ): Response<JSONAPIDocument<List<FormsResponseDTO>>>

    /**
     * The include parameter asks the server to embed each element's choices in the same document,
     * so the elements can be shown without a request per element.
     */
    @GET("/api/v1/forms/{formId}/elements?include=element_choices")
    suspend fun getFormElements(
        @Path("formId") formId: String,
    ): Response<JSONAPIDocument<List<FormElementDTO>>>

    /**
     * The body is serialized by whatever converter the Retrofit instance was built with, and the
     * reply is read as a plain SubmitFormResponse rather than a JSON:API document.
     */
    @POST("/api/v1/forms/{formId}/responses")
    suspend fun submitFormResponse(
        @Path("formId") formId: String,
        @Body body: SubmitFormBody
    ): Response<SubmitFormResponse>
}
