/*
 * UI model for one schedule or score row. Every constructor value has a default, so an empty row
 * can be built, and only these values take part in data class equals, hashCode and copy. The
 * mutable properties in the body, such as expanded and the post fields, are left out of them, and
 * copy() passes the same scoreLines list, so copies share it.
 */
package app.providers2

data class AthleticsScoreScheduleUI(
    val id: Long? = 0L,
    val awayScore: String? = null,
    val awayTeam: String? = null,
    val homeScore: String? = null,
    val homeTeam: String? = null,
    val title: String? = null,
    val address: String? = null,
    val formattedDate: String? = null,
    val day: String? = null,
    val month: String? = null,
    val year: String? = null,
    val time: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val isVersus: Boolean = false,
    val multiLine: Boolean = false,
    val scoreLines: MutableList<AthleticsScoreLineUI> = ArrayList(),
) {
    /**
     * Because it lives outside the constructor, copy() resets expansion to false, and two rows
     * that differ only here still compare equal.
     */
    var expanded: Boolean = false

    // The post behind a row: an event (or an APA event, opened as a post) or a form
    var isAPAEvent: Boolean = false
    var postId: Long? = null
    var eventTitle: String? = null
    var eventDescription: String? = null
    var imageUrl: String? = null
    var date: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var endTimestamp: Long? = null
    var startTimestamp: Long? = null
    var location: String? = null
    var name: String? = null
    var hasUserRespondedToForm: Boolean = false
    var isForm: Boolean = false
    var details: String? = null
    var childGroups: List<String>? = null
    var hasAuthorProfileImage: Boolean = false
    var importanceHeader: String? = null
    var isImportantPost: Boolean = false
    var profileImage: String? = null
    var simpleDate: String? = null
    var authorName: String? = null
    var assets: List<String>? = null
    var coverImageUrl: String? = null
    var footer: String? = null
    var isVideo: Boolean = false
}
