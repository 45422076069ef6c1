/*
 * Gson model of a notification toggle reply with one "success" flag.
 */
package notifications2

import com.google.gson.annotations.SerializedName as b_2

class ToggleNotificationResponse {
    /**
     * Starts as false until Gson fills it; being private, outside code sees it only through equals
     * and toString, which labels it isSuccess.
     */
    @b_2("success")
    private val success: Boolean? = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleNotificationResponse) return false

        return success == other.success
    }

    override fun hashCode(): Int = success?.hashCode() ?: 0

    override fun toString(): String = "ToggleNotificationResponse(isSuccess=$success)"
}
