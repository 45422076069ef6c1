package app.mapper

/** The server's stream type of a stream item's view type (2 announcement, 3 assignment, 4 assessment). */
object PostTypeMapper {
    /**
     * Any other type, 2 included, maps to announcement.
     */
    fun map(type: Int): String = when (type) {
        3 -> "STREAM_TYPE_ASSIGNMENT"
        4 -> "STREAM_TYPE_ASSESSMENT"
        else -> "STREAM_TYPE_ANNOUNCEMENT"
    }
}
