/*
 * Retrofit endpoints that take a full URL on each call, reading form data with GET and posting a
 * body map as JSON.
 */
package app.api

import app.common.BodyMap

import app.forms.model.FormsRequestResponse
import app.forms.model.SubmitFormResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface JsonApi {

    @GET
    suspend fun getJson(
        @Url url: String,
    ): Response<FormsRequestResponse>

    /**
     * The header marks the posted map as a JSON request body.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun postJson(
        @Url url: String,
        @Body data: BodyMap<String, Any>
    ): Response<SubmitFormResponse>
}
