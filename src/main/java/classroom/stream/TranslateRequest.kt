/*
 * Carries a stream post id and target language for a translation request, using snake_case JSON
 * keys.
 */
package classroom.stream

import com.google.gson.annotations.SerializedName

data class TranslateRequest(
    @SerializedName("stream_id")
    val streamId: String,
    @SerializedName("language_to_translate")
    val languageToTranslate: String?
) {
    override fun toString(): String =
        "TranslatePostRequestDTO(streamId=$streamId, languague=$languageToTranslate)"
}
