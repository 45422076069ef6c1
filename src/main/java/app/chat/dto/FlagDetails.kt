/*
 * Gson-mapped moderation details of a flagged message: flag id, reporter, resolution type,
 * resolution time and status, each private and nullable.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class FlagDetails(

    @SerializedName("message_flag_id") private val messageFlagId: String? = null,

    @SerializedName("reported_by") private val reportedBy: String? = null,

    @SerializedName("resolution_type") private val resolutionType: String? = null,

    @SerializedName("resolved_at") private val resolvedAt: String? = null,

    @SerializedName("status") private val status: String? = null
)
