/*
 * A chat participant whose fields all default to empty, so partial data still builds one;
 * guardians nest further participants.
 */
package participant

data class ChatParticipant(
    @JvmField val id: String = "",
    @JvmField val userId: String = "",
    @JvmField val firstName: String = "",
    @JvmField val lastName: String = "",
    @JvmField val avatarUrl: String = "",
    @JvmField val email: String = "",
    @JvmField val type: String = "",
    @JvmField val guardians: List<ChatParticipant> = emptyList(),
    @JvmField val wards: String = ""
)
