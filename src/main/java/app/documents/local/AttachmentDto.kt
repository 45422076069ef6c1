package app.documents.local

/** A file of a documents folder as kept in memory between loads. */
data class AttachmentDto(
    val fileName: String,
    val url: String,
    val fileSize: String,
    val fileExtension: String
)
