/*
 * Gson-mapped page of MessageDTO items with page tokens, page info and participants; each paging
 * key is read in snake_case or camelCase.
 */
package app.chat.dto

import app.response.RoomsMetaResponse
import com.google.gson.annotations.SerializedName

/**
 * messages is the only field without a default, so code that builds this class directly must pass
 * it.
 */
data class ChatThreadMessagesDTO(
    @SerializedName("messages")
    val messages: List<MessageDTO>,

    @SerializedName(value = "next_page_token", alternate = ["nextPageToken"])
    val nextPageToken: String? = null,

    @SerializedName(value = "previous_page_token", alternate = ["previousPageToken"])
    val previousPageToken: String? = null,

    @SerializedName(value = "page_info", alternate = ["pageInfo"])
    val meta: RoomsMetaResponse? = null,

    @SerializedName("participants")
    val participants: List<ParticipantDTO>? = null,
)
