/*
 * Groups schedules together with primary and secondary counts, which both default to one.
 */
package app.athletics.scores

class ScheduleGroup(
    val scoresSchedules: List<AthleticsScoreSchedule> = listOf(),
    val primaryCount: Int = 1,
    val secondaryCount: Int = 1
)
