/*
 * Builds staff pagination sources from the current class and search filter, using
 * PaginationFactory. createListSource copies classId and term into a new StaffMemberPagingSource.
 * A filter change therefore reaches the list only after updateFilter calls invalidateSource and a
 * new source is created. The token-based source is not supported and throws.
 */
package app.providers3

import app.directories.DirectoryRepository
import app.directory.DirectoryPage
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource

class StaffMemberViewModel(
    private val repository: DirectoryRepository,
    private val staffDataMapper: StaffDataMapper
) : PaginationFactory(0) {
    /**
     * Setting classId directly does not invalidate the current source.
     */
    var classId: Long? = null
    private var term: String? = null

    /**
     * The cast widens the typed source to the Any-typed source that the factory signature
     * requires.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createListSource(): BaseListDataSource<Any, Any> {
        return StaffMemberPagingSource(
            repository = repository,
            staffDataMapper = staffDataMapper,
            classId = classId,
            term = term
        ) as BaseListDataSource<Any, Any>
    }

    override fun createPagedSource(): TokenBaseListDataSource<Any, Any> =
        throw UnsupportedOperationException("pages are numbered")

    fun updateFilter(newClassId: Long?, newTerm: String?) {
        if (newClassId != classId) {
            classId = newClassId
        }
        if (newTerm != term) {
            term = newTerm
        }
        // Invalidation runs even when neither value changed.
        invalidateSource()
    }
}
