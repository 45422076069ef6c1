/*
 * One page of stream entries, with tokens for the next and previous pages.
 */
package classroom.stream

import app.response.RoomsMetaResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson reads page info from either page_info or pageInfo, and writes it back as page_info.
 */
data class StreamListDTO(
    @SerializedName("streamObjects") val streamList: List<StreamDTO>? = null,
    @SerializedName("nextPageToken") val nextPageToken: String? = null,
    @SerializedName("previousPageToken") val previousPageToken: String? = null,
    @SerializedName(value = "page_info", alternate = ["pageInfo"]) val meta: RoomsMetaResponse? = null,
)
