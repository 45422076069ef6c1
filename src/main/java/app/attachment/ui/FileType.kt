/*
 * Classifies attachments by matching a string against each constant's list, which mixes file
 * extensions and MIME types. It maps types to attachment categories the same way AttachmentUI
 * does. Lookup is an exact, case-sensitive list search in declaration order, and anything
 * unmatched falls back to UNDEFINED.
 */
package app.attachment.ui

enum class FileType(vararg extensions: String) {
    UNDEFINED(""),
    PDF("pdf", "application/pdf"),
    DOC(
        "doc",
        "docx",
        "application/msword",
        "pages",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/x-iwork-pages-sffpages"
    ),
    PRESENTATION(
        "ppt",
        "pptx",
        "application/mspowerpoint",
        "application/powerpoint",
        "application/vnd.ms-powerpoint",
        "application/x-mspowerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation"
    ),
    SPREADSHEET(
        "xls",
        "xlsx",
        "application/vnd.ms-exapplication/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/excel",
        "application/vnd.ms-excel",
        "application/x-excel",
        "application/x-msexcel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "csv",
        "numbers",
        "text/csv"
    ),
    IMAGE("jpeg", "png", "jpg", "gif", "image/jpeg", "image/png", "image/jpg", "image/gif"),
    SPECIAL("eps", "svg", "image/svg+xml", "application/postscript"),
    LINK("link");

    // Extensions and MIME types that map to this file type
    val extensions: List<String> = listOf(*extensions)

    /** The [AttachmentCategory] ordinal of this type: images are visual, links links, the rest data. */
    fun mimeCategory(): Int = when (this) {
        // Returns an ordinal, so reordering AttachmentCategory constants changes the numbers
        // callers receive.
        IMAGE -> AttachmentCategory.VISUAL.ordinal
        LINK -> AttachmentCategory.LINK.ordinal
        else -> AttachmentCategory.DATA.ordinal
    }

    companion object {
        /**
         * The first constant whose list contains the string wins. For example "image/png" yields
         * IMAGE, "PNG" yields UNDEFINED because the case differs, and "" matches UNDEFINED's own
         * entry.
         */
        fun fromMimeType(fileType: String): FileType {
            return values().firstOrNull { it.extensions.contains(fileType) } ?: UNDEFINED
        }
    }
}
