/*
 * Maps athletics score schedules to their UI models field by field, keeping the order and values.
 */
package app.providers2

import app.athletics.scores.AthleticsScoreSchedule
import javax.inject.Inject

class AthleticsScoresMapper @Inject constructor() {

    /**
     * Builds scoreLines as a new mutable list of AthleticsScoreLineUI from each line's id, primary
     * flag and text, passed in that order. The UI side can change that list without altering the
     * schedule's own list, and a schedule with no lines gets an empty list.
     */
    fun toScoresItems(schedules: List<AthleticsScoreSchedule>): List<AthleticsScoreScheduleUI> =
        schedules.map { schedule ->
            AthleticsScoreScheduleUI(
                id = schedule.id,
                awayScore = schedule.awayScore,
                awayTeam = schedule.awayTeam,
                homeScore = schedule.homeScore,
                homeTeam = schedule.homeTeam,
                title = schedule.title,
                address = schedule.address,
                formattedDate = schedule.formattedDate,
                day = schedule.day,
                month = schedule.month,
                year = schedule.year,
                time = schedule.time,
                latitude = schedule.latitude,
                longitude = schedule.longitude,
                isVersus = schedule.isVersus,
                multiLine = schedule.multiLine,
                scoreLines = schedule.scoreLines.map { line ->
                    AthleticsScoreLineUI(line.id, line.isPrimary, line.text)
                }.toMutableList()
            )
        }
}
