/*
 * Loads one page of scores and schedules from the network and turns it into a ScheduleGroup.
 * fetchCloud sends the request with the constructor's filter, date, page and size. fromCloud
 * converts the parsed body into display models, fills missing fields with defaults, and asks the
 * repository's mapper for the page numbers. The disk path gives an empty group.
 */
package schedules

import athletics.AthleticsResponse
import extensions.orDefaultFalse
import extensions.orMakeOne
import app.fetch.NetworkBoundResource
import retrofit2.Response
import app.athletics.scores.AthleticsScoreSchedule
import app.athletics.scores.ScheduleGroup
import app.athletics.scores.AthleticsScoreLine

class ScheduleSource(
    private val repository: ScheduleRepository,
    private val pageSize: Int,
    private val filterIds: String,
    private val date: String,
    private val page: Int
) : NetworkBoundResource<ScheduleGroup, AthleticsResponse, AthleticsResponse>() {
    override fun fromCloud(response: AthleticsResponse?): ScheduleGroup {
        // A null response or a missing list yields an empty item list, which still goes through
        // paging.
        val items = response?.scoresSchedules.orEmpty().map {
            AthleticsScoreSchedule(
                id = it.id.orMakeOne(),
                awayScore = it.awayScore.orEmpty(),
                awayTeam = it.awayTeam.orEmpty(),
                homeScore = it.homeScore.orEmpty(),
                homeTeam = it.homeTeam.orEmpty(),
                title = it.title.orEmpty(),
                address = it.address.orEmpty(),
                formattedDate = it.formattedDate.orEmpty(),
                day = it.day.orEmpty(),
                month = it.month.orEmpty(),
                year = it.year.orEmpty(),
                time = it.time.orEmpty(),
                latitude = it.latitude.orEmpty(),
                longitude = it.longitude.orEmpty(),
                isVersus = it.isVersus.orDefaultFalse(),
                multiLine = it.multiLine.orDefaultFalse(),
                scoreLines = it.scoreLines?.map { scoreLine ->
                    AthleticsScoreLine(
                        id = scoreLine.id.orEmpty(),
                        isPrimary = scoreLine.isPrimary.orDefaultFalse(),
                        text = scoreLine.text.orEmpty()
                    )
                }.orEmpty()
            )
        }
        // Hands the raw meta, the mapped item count and the requested size to the mapper, which
        // returns the page pair; the local page shadows the constructor's page from here on.
        val (page, pages) = repository.mapper.mapPaging(response?.meta, items.size, pageSize)

        return ScheduleGroup(
            items,
            page,
            pages
        )
    }

    override fun fromDisk(response: AthleticsResponse?): ScheduleGroup {
        // Ignores the response and always returns a default group.
        return ScheduleGroup()
    }

    override fun isFetchAllowed(): Boolean {
        // Constant false; no state of this source is read.
        return false
    }

    override suspend fun fetchCloud(): Response<AthleticsResponse> {
        // page is non-null here, so page_no is always sent.
        return repository.api.fetchScoresSchedules(
            filterIds = filterIds,
            date = date,
            page = page,
            pageSize = pageSize
        )
    }

}
