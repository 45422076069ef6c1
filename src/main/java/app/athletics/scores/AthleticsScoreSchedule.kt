/*
 * Models one scheduled game or event. Every field has a default, so an instance can be built with
 * no arguments and only the known values filled in.
 */
package app.athletics.scores

/**
 * Each text field is nullable; multi-line entries can carry their text in scoreLines, which
 * defaults to an empty list.
 */
data class AthleticsScoreSchedule(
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
    val scoreLines: List<AthleticsScoreLine> = listOf(),
)
