package device

import com.google.gson.annotations.SerializedName

/** The server's answer to a device registration. */
data class DeviceResponse(
    @SerializedName("data") val data: Device? = null
) {
    /**
     * Every field may be null when the answer leaves it out.
     */
    data class Device(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("receive_notifications") val receiveNotifications: Boolean? = null
    )
}
