/*
 * Wraps one page of chat threads with tokens for the adjacent pages and totals in pageInfo. Every
 * field is nullable and stays null when its key is absent.
 */
package app.chat.model

import app.response.RoomsMetaResponse
import com.google.gson.annotations.SerializedName

class ChatThreadsResponse(
    @SerializedName("chat_threads", alternate = ["chatThreads"]) val chatThreads: List<ChatThreadDTO>? = null,
    @SerializedName("next_page_token", alternate = ["nextPageToken"]) val nextPageToken: String? = null,
    @SerializedName("previous_page_token", alternate = ["previousPageToken"]) val previousPageToken: String? = null,
    @SerializedName("page_info", alternate = ["pageInfo"]) val pageInfo: RoomsMetaResponse? = null
)
