/*
 * Holds the poster of a stream item, with value equality over all four string fields.
 */
package app.stream.model

class PostedBy(
    val firstName: String,
    val lastName: String,
    val staffId: String,
    val avatarUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostedBy) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (staffId != other.staffId) return false
        if (avatarUrl != other.avatarUrl) return false

        return true
    }

    /**
     * Fields are combined with multiplier 31 in the same order that equals compares them, so equal
     * instances produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + staffId.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        return result
    }

    /**
     * The text includes every field, staffId and avatarUrl among them.
     */
    override fun toString(): String {
        return "PostedBy(firstName=$firstName, lastName=$lastName, staffId=$staffId, avatarUrl=$avatarUrl)"
    }
}
