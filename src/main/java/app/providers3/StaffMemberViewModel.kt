package app.providers3

import common.Anchor
import app.directories.DirectoryRepository
import app.directory.DirectoryPage
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory

class StaffMemberViewModel(
    private val repository: DirectoryRepository,
    private val staffDataMapper: common.Anchor
) : PaginationFactory<DirectoryPage>(0) {
    private var classId: Long? = null
    private var term: String? = null

    override fun createListSource(): BaseListDataSource<DirectoryPage> {
        return StaffMemberPagingSource(
            repository = repository,
            staffDataMapper = staffDataMapper,
            classId = classId,
            term = term
        )
    }

    fun updateFilter(newClassId: Long?, newTerm: String?) {
        if (newClassId != classId) {
            classId = newClassId
        }
        if (newTerm != term) {
            term = newTerm
        }
        invalidateSource()
    }
}
