/*
 * Adapts the remote forms search to the page-number list base class. Each requested page opens a
 * new FormsPagingSource flow for the fixed search text. Each FormsPage it emits is turned into
 * FormUI rows. The count and last-page values are read straight from the page's own fields.
 */
package app.forms.search

import app.di.store.FormMapper
import app.di3.Resource
import app.pagination.BaseListDataSource
import form3.FormUI
import forms.FormsPagingSource
import forms.FormsRemoteSource
import forms.model.FormsPage
import kotlinx.coroutines.flow.Flow as c_2

class FormSearchPagingSource(
    private val repository: FormsRemoteSource,
    private val mapper: FormMapper,
    val search: String
) : BaseListDataSource<FormUI, FormsPage>() {

    override fun fetchPage(pageNumber: Int, pageSize: Int): c_2<Resource<FormsPage>> {
        // The source is built per call, so no paging state carries over between page requests.
        return FormsPagingSource(repository, pageSize, pageNumber, search).flow
    }

    override fun FormsPage.toItems(): List<FormUI> {
        return forms.map {
            FormUI(
                id = it.id,
                uniqueId = it.uniqueId.orEmpty(),
                title = it.name.orEmpty(),
                status = it.status.orEmpty(),
                closeDate = it.closeDate.orEmpty()
            )
        }
    }

    override fun FormsPage.totalCount(): Int {
        return pageSize
    }

    override fun FormsPage.lastPage(): Int {
        return page
    }
}
