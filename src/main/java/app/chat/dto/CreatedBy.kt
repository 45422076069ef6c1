/*
 * Gson-mapped author of a message, holding names, avatar URL, friendly id, user id and participant
 * type.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is private and nullable, so a key missing from the JSON leaves that field null.
 */
data class CreatedBy(

    @SerializedName("avatar_url") private val avatarUrl: String? = null,

    @SerializedName("first_name") private val firstName: String? = null,

    @SerializedName("friendly_id") private val friendlyId: String? = null,

    @SerializedName("id") private val id: String? = null,

    @SerializedName("last_name") private val lastName: String? = null,

    @SerializedName("participant_type") private val participant_type: String? = null,

    @SerializedName("user_id") private val userId: String? = null
)
