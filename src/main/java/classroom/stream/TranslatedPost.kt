package classroom.stream

data class TranslatedPost(
    @em.b_2("streamId")
    val streamId: String,
    @em.b_2("title")
    val title: String,
    @em.b_2("content")
    val content: String
) {
    override fun toString(): String =
        "TranslatedStreamPostResponseDTO(streamId=$streamId, title=$title, content=$content)"
}
