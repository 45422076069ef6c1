package app.stream.model

/** The kind of a stream post, in the order of the server's stream types (StreamTypes' codes 1 to 4). */
enum class StreamType {
    /**
     * Position follows the server codes 1 to 4, so don't reorder.
     */
    EMPTY,
    ASSIGNMENT,
    ASSESSMENT,
    EVENT
}
