/*
 * Describes the user who reported a message flag, nested as FlagDetailsDTO.reportedBy, with names
 * and ids read only from snake_case keys.
 */
package com.branelor.chat.message_thread.provider.repository.remote.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Reporter(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("friendly_id")
    val friendlyId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("user_id")
    val userId: String
) : Parcelable
