package classroom.stream

data class TranslateRequest(
    @em.b_2("stream_id")
    val streamId: String,
    @em.b_2("language_to_translate")
    val languageToTranslate: String?
) {
    override fun toString(): String =
        "TranslatePostRequestDTO(streamId=$streamId, languague=$languageToTranslate)"
}
