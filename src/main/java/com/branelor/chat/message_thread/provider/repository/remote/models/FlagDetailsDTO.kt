/*
 * Holds the flag state attached to a message: who reported it, its status, its id and how and when
 * it was resolved. Gson reads each field from either its snake_case or camelCase key, and the
 * class is Parcelable so it can travel between Android components.
 */
package com.branelor.chat.message_thread.provider.repository.remote.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson starts from
 * it, and keys missing from the JSON keep these defaults.
 */
@Keep
@Parcelize
data class FlagDetailsDTO(
    @SerializedName(value = "reported_by", alternate = ["reportedBy"])
    val reportedBy: Reporter? = null,
    @SerializedName("status")
    val status: String? = "",
    @SerializedName(value = "message_flag_id", alternate = ["messageFlagId"])
    val messageFlagId: String = "",
    @SerializedName(value = "resolved_at", alternate = ["resolvedAt"])
    val resolvedAt: String? = "",
    @SerializedName(value = "resolution_type", alternate = ["resolutionType"])
    val resolutionType: String? = ""
) : Parcelable
