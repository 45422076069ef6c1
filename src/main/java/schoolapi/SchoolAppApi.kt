package schoolapi

import device.DeviceRequest
import device.DeviceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The school app's push-device API. */
interface SchoolAppApi {

    /** Registers this device for push notifications of the app [sku]. */
    @POST("v1/apps/{sku}/devices.json")
    suspend fun createDevice(
        @Path("sku") sku: String?,
        @Body body: DeviceRequest
    ): Response<DeviceResponse>
}
