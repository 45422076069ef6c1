/*
 * Holds a translated stream post's title and content with its stream id; every field is non-null,
 * unlike StreamItem's fields.
 */
package classroom.stream

import com.google.gson.annotations.SerializedName

data class TranslatedPost(
    @SerializedName("streamId")
    val streamId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String
) {
    override fun toString(): String =
        "TranslatedStreamPostResponseDTO(streamId=$streamId, title=$title, content=$content)"
}
