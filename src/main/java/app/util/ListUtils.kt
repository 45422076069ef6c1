package app.util

/**
 * Example: two participants is not a group; three is.
 */
object ListUtils {
    /** A conversation with three or more participants is a group. */
    fun isGroup(participantCount: Int): Boolean = participantCount >= 3
}
