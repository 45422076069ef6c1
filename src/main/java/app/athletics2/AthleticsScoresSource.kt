package app.athletics2

import app.athletics.scores.AthleticsScoreSchedule
import app.athletics.scores.ScheduleGroup
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.providers2.AthleticsScoresMapper
import javax.inject.Inject
import schedules.ScheduleRepository

class AthleticsScoresSource @Inject constructor(
    private val repository: ScheduleRepository,
    private val mapper: AthleticsScoresMapper
) : PaginationFactory<ScheduleGroup, AthleticsScoreSchedule>(0) {

    var sortKey: String? = null

    private var schoolIds = arrayListOf<Long>()

    override fun createListSource(): BaseListDataSource<ScheduleGroup, AthleticsScoreSchedule> {

        val filter = if (schoolIds.isEmpty()) "" else schoolIds.joinToString(",", "[", "]")

        return AthleticsScoresDataSource(repository, mapper, filter, sortKey)
    }
}
