/*
 * Declares the Retrofit endpoints used for authentication: logging in, refreshing tokens,
 * resetting a password, recording and deleting device tokens, and fetching terms of use and client
 * subscriptions. Every call is a suspend function that returns Retrofit's Response, so a non-2xx
 * reply arrives as a value the caller must check rather than as a thrown exception.
 */
package app.auth4

import com.branelor.auth.provider.repository.models.AuthTokenDTO
import com.branelor.auth.provider.repository.models.LoginUserDTO
import com.branelor.auth.provider.repository.models.RecordDeviceBody
import com.branelor.auth.provider.repository.models.RefreshTokenDTO
import com.branelor.auth.provider.repository.models.SubscriptionDTO
import com.branelor.auth.provider.repository.models.TermsOfUseDTO
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface AuthApi {
    @POST("api/v1/users/{user_id}/record_device")
    suspend fun recordDevice(
        @Path("user_id") userId: String,
        @Body body: RecordDeviceBody
    ): Response<Any>

    @Multipart
    @POST("users/password")
    suspend fun resetPassword(@Part resetPasswordParts: List<MultipartBody.Part>): Response<ResponseBody>

    /**
     * Shares oauth/token with refreshToken; only the body type differs between the two calls.
     */
    @POST("oauth/token")
    suspend fun login(@Body body: LoginUserDTO): Response<AuthTokenDTO>

    @DELETE("api/v1/users/{user_id}/device_tokens/{token_id}")
    suspend fun deleteDeviceToken(
        @Path("user_id") userId: String,
        @Path("token_id") token: String
    ): Response<Any>

    @GET("api/v1/terms_of_use")
    suspend fun fetchTermsOfUse(): Response<TermsOfUseDTO>

    @POST("oauth/token")
    suspend fun refreshToken(@Body body: RefreshTokenDTO): Response<AuthTokenDTO>

    /**
     * clientId is nullable, but Retrofit rejects a null path value while it builds the request.
     */
    @GET("api/v1/clients/{clientId}/subscriptions")
    suspend fun fetchSubscriptions(@Path(value = "clientId") clientId: Int?): Response<SubscriptionDTO>
}
