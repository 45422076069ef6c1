/*
 * Builds page-number (kind 0) sources for form search. Each createListSource call makes a fresh
 * FormSearchPagingSource with the search value current at that moment. So search must be set
 * before a source is requested, and later edits leave existing sources unchanged.
 */
package app.forms.search

import app.di.store.FormMapper
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource
import forms.FormsRemoteSource
import forms.model.FormsPage

class FormSearchSourceFactory(
    private val repository: FormsRemoteSource,
    private val mapper: FormMapper
) : PaginationFactory(0) {

    /**
     * This is read only when a source is created. An empty string is passed through as the search
     * text.
     */
    var search: String = ""

    // Forms are listed by page number only (kind 0): there is no token-paged source.
    override fun createPagedSource(): TokenBaseListDataSource<Any, Any> = throw UnsupportedOperationException()

    /**
     * The cast is unchecked because generics are erased at runtime, so a type mismatch surfaces
     * only where items are later used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createListSource(): BaseListDataSource<Any, Any> {
        return FormSearchPagingSource(
            repository = repository,
            mapper = mapper,
            search = search
        ) as BaseListDataSource<Any, Any>
    }
}
