package device

import com.google.gson.annotations.SerializedName

/** The push device registered with the school app: its FCM token and its unique id (sku + phone UUID). */
data class DeviceRequest(
    @SerializedName("fcm_token") val fcmToken: String,
    @SerializedName("uuid") val uuid: String
)
