package app.athletics2

import app.athletics.scores.AthleticsScoreSchedule
import app.athletics.scores.ScheduleGroup
import app.pagination.BaseListDataSource
import app.providers2.AthleticsScoresMapper
import kotlinx.coroutines.flow.Flow
import app.di3.Resource
import schedules.ScheduleRepository
import schedules.ScheduleSource

class AthleticsScoresDataSource(
    private val repository: ScheduleRepository,
    private val mapper: AthleticsScoresMapper,
    private val filter: String,
    private val sortKey: String?
) : BaseListDataSource<ScheduleGroup, AthleticsScoreSchedule>() {

    override fun fetchPage(
        page: Int,
        pageSize: Int
    ): Flow<Resource<ScheduleGroup>> =
        ScheduleSource(repository, pageSize, filter, sortKey, page).result

    override fun toItems(result: ScheduleGroup): List<AthleticsScoreSchedule> =
        mapper.toScoresItems(result.athleticsScores)

    override fun getItemCount(result: ScheduleGroup): Int =
        result.scheduleCount

    override fun getPageCount(result: ScheduleGroup): Int =
        result.pageCount
}
