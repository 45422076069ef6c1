/*
 * Serves numbered pages of athletics scores: each page request wraps a ScheduleSource flow, and
 * the base class reads items, total count and last page from every loaded ScheduleGroup through
 * the extension overrides below.
 */
package app.athletics2

import app.athletics.scores.ScheduleGroup
import app.pagination.BaseListDataSource
import app.providers2.AthleticsScoreScheduleUI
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
) : BaseListDataSource<AthleticsScoreScheduleUI, ScheduleGroup>() {

    override fun fetchPage(
        page: Int,
        pageSize: Int
    ): Flow<Resource<ScheduleGroup>> =
        ScheduleSource(repository, pageSize, filter, sortKey.orEmpty(), page).flow

    override fun ScheduleGroup.toItems(): List<AthleticsScoreScheduleUI> =
        mapper.toScoresItems(scoresSchedules)

    /**
     * The total item count comes from secondaryCount, while primaryCount is used as the last page
     * number.
     */
    override fun ScheduleGroup.totalCount(): Int =
        secondaryCount

    override fun ScheduleGroup.lastPage(): Int =
        primaryCount
}
