package pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.factories.usecase.OrganizationRepository
import app.handlers.BaseViewModel
import app.models.SchoolsModel
import app.models.SectionModel
import kotlinx.coroutines.flow.filterNotNull
import page.model.Page
import pages.adapter.PagesRepository

/**
 * Organization pages: the section's pages are loaded when the pages section is current,
 * shown as tabs, and the selected page's HTML is loaded into the web view.
 */
class WebPageViewModel(
    @JvmField val repository: PagesRepository,
    organizationRepository: OrganizationRepository
) : BaseViewModel() {

    @JvmField
    val organization: LiveData<SchoolsModel> =
        organizationRepository.currentOrganization.filterNotNull().asLiveData()

    @JvmField
    val section: LiveData<SectionModel> = organizationRepository.currentTab.filterNotNull().asLiveData()

    /** The current section: the pages are (re)loaded when it is the pages section. */
    val switchState: LiveData<SectionModel> = section

    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    /** The pages of the section, in the order of their tabs. */
    val pages = MutableLiveData<List<Page>>()

    @JvmField
    val pagesData: LiveData<List<Page>> = pages

    /** The loaded pages, from which the fragment builds its tabs. */
    val callbacks: LiveData<List<Page>> = pages

    val selectedPage = MutableLiveData<Page>()

    /** The HTML of the selected page. */
    val pageToLoad: LiveData<String> = selectedPage.map { it.content }

    fun onPagesLoaded(loaded: List<Page>) {
        // postValue lets this run from the collector's coroutine off the main thread.
        pages.postValue(loaded)
        isLoading.postValue(false)
        // The first page becomes the selected one. An empty list leaves the previous selection in
        // place.
        loaded.firstOrNull()?.let { selectedPage.postValue(it) }
    }
}
