package pagination

import attachments.mapper.Navigator
import common.AppDependencies
import app.classwork.ui.AttachmentsUiMapperHolder
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource

class ClassworkDataSourceFactory(
    private val mapper: AttachmentsUiMapperHolder,
    private val repository: Navigator
) : PaginationFactory(1) {

    var classId: Int = 1

    override fun create(): TokenBaseListDataSource {
        val cacheKey = AppDependencies.keyFor(classId)
        return ClassworkDataSource(mapper, repository, cacheKey)
    }
}
