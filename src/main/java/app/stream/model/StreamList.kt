/*
 * Holds one page of stream entries together with the tokens and counts that page reports. Equality
 * and hashing cover the list and all four paging fields.
 */
package app.stream.model

/**
 * With no arguments this describes a single empty page: no entries, empty tokens, one page and a
 * count of zero.
 */
class StreamList(
    val streamList: List<StreamDomain> = emptyList(),
    val nextPageToken: String = "",
    val previousToken: String = "",
    val totalPages: Int = 1,
    val totalCount: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamList) return false

        // List equality compares elements in order, using StreamDomain equals, so the same entries
        // in a different order do not match.
        if (streamList != other.streamList) return false
        if (nextPageToken != other.nextPageToken) return false
        if (previousToken != other.previousToken) return false
        if (totalPages != other.totalPages) return false
        if (totalCount != other.totalCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = streamList.hashCode()
        result = 31 * result + nextPageToken.hashCode()
        result = 31 * result + previousToken.hashCode()
        // Int fields are used directly as their own hash.
        result = 31 * result + totalPages
        result = 31 * result + totalCount
        return result
    }

    override fun toString(): String {
        return "StreamList(streamList=$streamList, nextPageToken=$nextPageToken, previousToken=$previousToken, " +
                "totalPages=$totalPages, totalCount=$totalCount)"
    }
}
