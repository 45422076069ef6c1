package sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.di.store.FormMapper
import app.di3.Event
import app.factories.usecase.OrganizationRepository
import app.handlers.BaseViewModel
import app.handlers.NavigationAction
import app.models.SectionModel
import app.models.SectionType
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import kotlinx.coroutines.flow.map

/**
 * State of the sections menu of the selected school: its sections, the choice of one, its close requests.
 */
class SectionsViewModel(@JvmField val organizationRepository: OrganizationRepository) : BaseViewModel() {

    /**
     * Follows the current organization; asLiveData collects only while the LiveData is observed.
     */
    val sections: LiveData<List<SectionModel>> = organizationRepository.currentOrganization.map { it.sections }.asLiveData()

    // The forms v2 listed as sections of their own (FORMSV2_DETAIL)
    @JvmField
    var forms: List<FormV2>? = null

    @JvmField
    val formMapper = FormMapper()

    @JvmField
    val navigationEvents = MutableLiveData<Event<NavigationAction>>()

    /**
     * Mutable only here and exposed read-only, so only closeMenu can post a close.
     */
    private val _closeEvents = MutableLiveData<Event<Unit>>()
    val closeEvents: LiveData<Event<Unit>> = _closeEvents

    fun closeMenu() {
        // A new Event each time, so two closes in a row are two distinct values.
        _closeEvents.value = Event(Unit)
    }

    /** The section shown when a form is chosen: its case in the item's click (0: none). */
    object WhenMappings {
        /**
         * Indexed by SectionType ordinal and built from the ordinals at load; unlisted types stay
         * 0, and no type maps to case 10.
         */
        @JvmField
        val `$EnumSwitchMapping$0` = IntArray(SectionType.values().size).also { cases ->
            mapOf(
                SectionType.HOME to 1, SectionType.COMBINED_FEED to 2, SectionType.LIVE_FEED to 3,
                SectionType.FORMSV2 to 4, SectionType.DOCUMENTS to 5, SectionType.EVENTS to 6, SectionType.PAGES to 7,
                SectionType.ATHLETICS to 8, SectionType.NEWS to 9, SectionType.STAFF to 11
            ).forEach { (type, case) -> cases[type.ordinal] = case }
        }
    }
}
