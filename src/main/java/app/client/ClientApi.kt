/*
 * Declares the Retrofit endpoints the ward loaders call: the current user's profile, one client's
 * settings addressed by path id, and the wards available to a client passed as a query parameter.
 */
package app.client

import app.network.dto.DNSSettingsDTO as DnsSettingsDto
import app.network.dto.RoomsInfoDTO as RoomsInfoDto
import app.network.dto.WardsResponseDTO as WardsResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ClientApi {

    @GET("v1/whoami")
    suspend fun getWhoAmI(): Response<RoomsInfoDto>

    @GET("v1/clients/{client_id}/settings")
    suspend fun getClientSettings(@Path(value = "client_id") clientId: String): Response<DnsSettingsDto>

    /**
     * WardListLoader sends the URN form of the client id here, not the bare number.
     */
    @GET("v1/users/available_wards")
    suspend fun getAvailableWards(@Query(value = "client_id") arnClientId: String): Response<WardsResponseDto>
}
