package app.auth3

data class AuthServiceUser(
    val email: String = "",
    val avatar: String = "",
    val roomsRole: String = "",
    val pendingTermsOfUse: Boolean = true
) {
    /**
     * Only the exact, lowercase "guardian" counts; an empty role is never a guardian.
     */
    fun isGuardian(): Boolean {
        return roomsRole == "guardian"
    }

    /** A guardian follows the work but doesn't hand it in. */
    fun isReadOnly(): Boolean = isGuardian()
}
