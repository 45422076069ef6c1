/*
 * Builds token-paged classwork sources whose cache key comes from the current sortOrder. Setting
 * sortOrder to a new value invalidates the current source, and creating a list-based source
 * throws.
 */
package pagination

import attachments.mapper.Navigator
import common.AppDependencies
import app.classwork.ui.AttachmentsUiMapperHolder
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource

class ClassworkDataSourceFactory(
    private val mapper: AttachmentsUiMapperHolder,
    private val repository: Navigator
) : PaginationFactory(1) {

    var sortOrder: Int = 1
        set(value) {
            // Assigning the value it already holds does nothing, so repeated assignments do not
            // call invalidateSource.
            if (field != value) {
                field = value
                invalidateSource()
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun createPagedSource(): TokenBaseListDataSource<Any, Any> {
        // The cache key is taken from sortOrder each time a source is created, so a new sort order
        // gets its own key.
        val cacheKey = AppDependencies.keyFor(sortOrder)
        // The unchecked cast widens the typed source to the Any-typed signature that the factory
        // declares.
        return ClassworkDataSource(mapper, repository, cacheKey) as TokenBaseListDataSource<Any, Any>
    }

    override fun createListSource(): BaseListDataSource<Any, Any> =
        throw UnsupportedOperationException("pages are keyed by token")
}
