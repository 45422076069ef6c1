package app.forms.search

import app.di.store.FormMapper
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import forms.FormsRemoteSource
import forms.model.FormsPage

class FormSearchSourceFactory(
    private val repository: FormsRemoteSource,
    private val mapper: FormMapper
) : PaginationFactory(0) {

    var search: String = ""

    override fun createListSource(): BaseListDataSource<FormsPage> {
        return FormSearchPagingSource(
            repository = repository,
            mapper = mapper,
            search = search
        )
    }
}
