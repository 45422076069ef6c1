package app.badges.model

/** The unread count of one section (badge type) of one class. */
data class BadgeItem(
    @JvmField val count: Int,
    @JvmField val classId: String,
    @JvmField val badgeType: BadgeTypes
) {
    /**
     * One value per section that can carry its own unread count.
     */
    enum class BadgeTypes {
        STREAM,
        CLASSWORK_ASSIGNMENT,
        MESSAGES,
        GRADES,
        ATTENDANCE
    }
}
