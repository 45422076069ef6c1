/*
 * Holds one stream entry: its identifiers, type, message payload, the class and district it
 * belongs to, its poster and a term. equals compares all eight fields, and hashCode folds the same
 * fields in the same order, so the class can serve as a key or set element. Equality on message,
 * type and postedBy uses those types' own equals.
 */
package app.stream.model

class StreamDomain(
    val id: String,
    val type: StreamType,
    val message: StreamItem,
    val streamObjectId: String,
    val classId: String,
    val districtId: String,
    val postedBy: PostedBy,
    val term: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamDomain) return false

        if (id != other.id) return false
        if (type != other.type) return false
        // Whether two messages match depends entirely on StreamItem's equals.
        if (message != other.message) return false
        if (streamObjectId != other.streamObjectId) return false
        if (classId != other.classId) return false
        if (districtId != other.districtId) return false
        // PostedBy compares field by field, so two separately built posters with the same values
        // match here.
        if (postedBy != other.postedBy) return false
        if (term != other.term) return false

        return true
    }

    /**
     * Each field's hash is multiplied into the running total by 31, so swapping two field values
     * usually changes the result.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + streamObjectId.hashCode()
        result = 31 * result + classId.hashCode()
        result = 31 * result + districtId.hashCode()
        result = 31 * result + postedBy.hashCode()
        result = 31 * result + term.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreamDomain(id=$id, type=$type, " +
                "message=$message, streamObjectId=$streamObjectId, classId=$classId, districtId=$districtId, " +
                "postedBy=$postedBy, term=$term)"
    }
}
