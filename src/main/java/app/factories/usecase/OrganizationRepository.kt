/*
 * Holds the app's observable selection state for schools, tabs and language as pairs of a
 * private-style mutable StateFlow and a read-only StateFlow, and keeps the request interceptors
 * and stored preferences in step with that state. fetchOrganizations supplies the school list
 * flow: loading emissions are dropped, and only the latest result is processed. selectOrganization
 * looks the id up in organizations, so that list must already hold it. It then sets
 * currentOrganization before calling selectTab, which searches currentOrganization's sections.
 * Choosing a default school or a language writes the choice to preferences.
 */
package app.factories.usecase

import app.db.dao.OrganizationDao
import app.di3.EncryptedPreferences
import app.extensions.orZero
import app.extensions.putString
import app.feed.LanguageModelPrefs
import app.models.LanguageModel
import app.models.SchoolsModel
import app.models.SectionModel
import app.models.SectionType
import app.di3.Resource
import app.interceptors.RequestInterceptor
import app.interceptors.SectionsRequestInterceptor
import com.google.gson.GsonBuilder
import feed.mapping.FeedMapper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformLatest
import organizations.api.OrganizationsApi

class OrganizationRepository(
    val api: OrganizationsApi,
    val db: OrganizationDao,
    val mapper: FeedMapper,
    val interceptor: SectionsRequestInterceptor,
    val preferences: EncryptedPreferences,
    val roomsRequestInterceptor: RequestInterceptor,
    val organizationId: Long
) {
    val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading
    val _isRefreshing = MutableStateFlow(true)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing
    val _defaultOrganization = MutableStateFlow(SchoolsModel())
    val defaultOrganization: StateFlow<SchoolsModel> = _defaultOrganization
    val _currentOrganization = MutableStateFlow(SchoolsModel())
    val currentOrganization: StateFlow<SchoolsModel> = _currentOrganization
    /**
     * Starts as an empty SectionModel rather than null, because null is kept to mean that the
     * selected school has no sections.
     */
    val _currentTab = MutableStateFlow<SectionModel?>(SectionModel())
    val currentTab: StateFlow<SectionModel?> = _currentTab
    val _organizations = MutableStateFlow<List<SchoolsModel>>(emptyList())
    val organizations: StateFlow<List<SchoolsModel>> = _organizations
    val _isLoadingOrganizations = MutableStateFlow(false)
    val isLoadingOrganizations: StateFlow<Boolean> = _isLoadingOrganizations

    val _languages = MutableStateFlow<List<LanguageModel>>(emptyList())
    val languages: StateFlow<List<LanguageModel>> = _languages
    val _currentLanguage = MutableStateFlow(LanguageModel())
    val currentLanguage: StateFlow<LanguageModel> = _currentLanguage

    val _currentSchoolName = MutableStateFlow("")
    val currentSchoolName: StateFlow<String> = _currentSchoolName
    val _currentSchoolUrl = MutableStateFlow("")
    val currentSchoolUrl: StateFlow<String> = _currentSchoolUrl

    /**
     * Loads the district's languages, then its schools with their sections (stored in the database),
     * selecting the default school on each result.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun fetchOrganizations(): Flow<Resource<List<SchoolsModel>>> =
        SchoolListMapper(this).flow
            .filter { it !is Resource.ResourceLoading }
            .transformLatest { InitMediaFlatMapFunction(this@OrganizationRepository)(this, it) }

    fun selectOrganization(id: Long) {
        // first throws NoSuchElementException when the id is not in the loaded list.
        val school = organizations.value.first { s ->
            s.id == id
        }
        // The interceptor gets the school's id and token before any tab is chosen.
        interceptor.organizationId = id.toString()
        interceptor.token = school.token

        // This must happen before selectTab, which looks for the tab inside currentOrganization.
        _currentOrganization.value = school
        // Keeps the same kind of tab across schools. For example, if a HOME tab is open and the
        // new school has a HOME section, that section is chosen. If there is no match, the
        // school's first section is chosen, and null is used only when the school has none.
        val section = school.sections
            .firstOrNull { section -> section.type == _currentTab.value?.type } ?: school.sections.firstOrNull()
        if (section != null) {
            selectTab(
                id = section.id
            )
        } else {
            _currentTab.value = null
        }
        _currentSchoolName.value = school.appButtonText
        _currentSchoolUrl.value = school.appToggleName
    }

    /**
     * sectionId is set on the interceptor even when no tab is found. With no type, an unknown id
     * gives a null tab. With a type, first throws unless a section matches both the id and the
     * type.
     */
    fun selectTab(id: Long, itemId: Long? = null, type: SectionType? = null) {
        interceptor.sectionId = id.toString()
        val tab = if (type == null) {
            currentOrganization.value.sections.firstOrNull { section -> section.id == id }
        } else {
            currentOrganization.value.sections.first { section -> section.id == id && section.type == type }
        }
        // This changes the section object inside the current school's section list, so the scroll
        // target stays with that section.
        tab?.scrollToId = itemId.orZero()
        _currentTab.value = tab
    }

    fun setDefaultOrganization(id: Long) {
        // Throws when the id is not among the loaded organizations. The id is saved under
        // "default_school_id" with apply, which writes in the background.
        val model = _organizations.value.first { it.id == id }
        _defaultOrganization.value = model
        preferences.prefs.edit().putLong(
            "default_school_id",
            id
        ).apply()
    }

    /**
     * Flags the stored school row as enabled or disabled by id.
     */
    suspend fun updateOrganization(id: Long, isSchool: Boolean) {
        if (isSchool) {
            db.enableSchool(id)
        } else {
            db.disableSchool(id)
        }
    }

    //region Language
    fun setLanguage(language: LanguageModel) {
        // Setting the same language again changes nothing: no preference write and no interceptor
        // update.
        if (currentLanguage.value != language) {
            // Saved as JSON of id, name and code only, under "app_language".
            preferences.prefs.putString("app_language", GsonBuilder().create().toJson(
                LanguageModelPrefs(
                    id = language.id,
                    name = language.name,
                    code = language.code
                )
            ))

            // Both interceptors take the code, so requests from both carry the new language.
            interceptor.language = language.code
            roomsRequestInterceptor.language = language.code

            _currentLanguage.value = language
        }
    }
    //endregion

}
