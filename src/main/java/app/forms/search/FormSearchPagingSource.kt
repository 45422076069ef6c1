package app.forms.search

import app.di.store.FormMapper
import app.di3.Resource
import app.pagination.BaseListDataSource
import form3.FormUI
import forms.FormsPagingSource
import forms.FormsRemoteSource
import forms.model.FormsPage
import xp.c_2

class FormSearchPagingSource(
    private val repository: FormsRemoteSource,
    private val mapper: FormMapper,
    val search: String
) : BaseListDataSource<FormsPage>() {

    override fun fetchPage(pageNumber: Int, pageSize: Int): c_2<Resource<FormsPage>> {
        return FormsPagingSource(repository, pageSize, pageNumber, search).flow
    }

    override fun toItems(data: FormsPage): List<FormUI> {
        return data.forms.map {
            FormUI(
                id = it.id,
                uniqueId = it.uniqueId.orEmpty(),
                name = it.name.orEmpty(),
                status = it.status.orEmpty(),
                closeDate = it.closeDate.orEmpty()
            )
        }
    }

    override fun getTotalCount(data: FormsPage): Int {
        return data.pageSize
    }

    override fun getPageNumber(data: FormsPage): Int {
        return data.page
    }
}
