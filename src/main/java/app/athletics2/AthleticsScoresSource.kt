/*
 * Builds a new AthleticsScoresDataSource from the current sortKey and filterIds, so callers set
 * both before a list source is created, because each source keeps the values it was given. Only
 * numbered pagination is supported, and requesting a token-paged source throws.
 */
package app.athletics2

import app.athletics.scores.ScheduleGroup
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource
import app.providers2.AthleticsScoresMapper
import javax.inject.Inject
import schedules.ScheduleRepository

class AthleticsScoresSource @Inject constructor(
    private val repository: ScheduleRepository,
    private val mapper: AthleticsScoresMapper
) : PaginationFactory(0) {

    var sortKey: String? = null

    val filterIds = arrayListOf<Long>()

    @Suppress("UNCHECKED_CAST")
    override fun createListSource(): BaseListDataSource<Any, Any> {

        // Ids 3 and 7 become "[3,7]"; with no ids the filter is an empty string.
        val filter = if (filterIds.isEmpty()) "" else filterIds.joinToString(",", "[", "]")

        return AthleticsScoresDataSource(repository, mapper, filter, sortKey) as BaseListDataSource<Any, Any>
    }

    override fun createPagedSource(): TokenBaseListDataSource<Any, Any> =
        throw UnsupportedOperationException("pages are numbered")
}
