/*
 * Loads the secondary organizations of the repository's organization, keeps them in a local
 * database and exposes them as lists of SchoolsModel through NetworkBoundResource. fromCloud maps
 * the network response to models. saveCallResult turns those models into school and section insert
 * records. loadFromDisk and fromDisk read the stored rows back through repository.mapper.
 * shouldFetch decides whether the network call runs at all, based on the cached rows and the
 * alwaysFetch flag.
 */
package app.factories.usecase

import app.extensions.orFalse
import app.extensions.orZero
import app.fetch.NetworkBoundResource
import app.models.FilterModel
import app.models.SchoolsModel
import app.models.SectionModel
import app.models.SectionType
import app.school.model.FilterEntity
import app.school.model.SchoolEntity
import app.school.model.SchoolEntityInsert
import app.school.model.SchoolEntitySections
import app.school.model.SectionEntity
import app.school.model.SectionEntityInsert
import com.google.gson.Gson
import feed.mapping.FeedRankComparator
import feed.mapping.OptionTitleComparator
import kotlinx.coroutines.flow.Flow
import organization.response.SecondaryOrgsResponse
import java.util.Locale
import kotlin.random.Random

/**
 * When alwaysFetch is true, the network is queried even if cached schools already exist.
 */
class SecondaryOrganizationsResource(
    val repository: OrganizationRepository,
    val alwaysFetch: Boolean
) : NetworkBoundResource<List<SchoolsModel>, List<SchoolEntitySections>, SecondaryOrgsResponse>() {

    /**
     * A null response or a null organization list gives an empty list, and each missing field
     * falls back to zero, an empty string or false. isFormsEnabled comes from the response-level
     * parentOrganizationFeatureFlags, so every organization in one response gets the same value.
     */
    override fun fromCloud(response: SecondaryOrgsResponse?): List<SchoolsModel> {
        val mapper = repository.mapper
        // A section's type comes from its first feature string, matched exactly against each
        // SectionType's keywords. A section with no features is matched as "", and no match gives
        // null, which is then passed through mapper.pageIndex and mapper.pageType. SETTINGS and
        // COMBINED_FEED sections are dropped, the rest are sorted with FeedRankComparator, and
        // each section's filters are sorted with OptionTitleComparator.
        return response?.secondaryOrganizations?.map { org ->

            //region Map entity from org data
            SchoolsModel(
                id = org.id.orZero(),
                name = org.name ?: "",
                token = org.token ?: "",
                organizationAlias = org.organizationAlias ?: "",
                isHomeScreenEnabled = org.settings?.mobileSettings?.homeScreen.orFalse(),
                isValsaLinEnabled = org.settings?.mobileSettings?.valsaLin.orFalse(),
                sections = (org.customSections?.map { section ->
                    SectionModel(
                        id = section.id.orZero(),
                        name = section.name ?: "",
                        icon = section.icon ?: "",
                        sectionFilters = (section.sectionFilters?.map { filter ->
                            FilterModel(
                                filter.id.orZero(),
                                filter.name ?: "",
                                filter.position.orZero()
                            )
                        } ?: emptyList()).sortedWith(OptionTitleComparator()),
                        features = section.features ?: emptyList(),
                        forms = section.links?.forms ?: "",
                        type = mapper.pageType(
                            mapper.pageIndex(
                                (section.features?.firstOrNull() ?: "").let { value ->
                                    SectionType.values().find { type -> type.keywords.any { k -> value == k } }
                                }
                            )
                        ),
                        position = section.position.orZero()
                    )
                }?.filter { s ->
                    s.type != SectionType.SETTINGS
                            && s.type != SectionType.COMBINED_FEED
                } ?: emptyList()).sortedWith(FeedRankComparator()),
                isFormsEnabled = response.parentOrganizationFeatureFlags?.formsServiceEnabled.orFalse(),
                appToggleName = org.settings?.mobileSettings?.schoolAppToggleName ?: "",
                appButtonText = org.settings?.mobileSettings?.schoolAppButtonText ?: "",
            )
        } ?: emptyList()
    }

    override fun fromDisk(input: List<SchoolEntitySections>?): List<SchoolsModel> {
        // How null or empty input is handled is left to mapper.mapFeeds.
        return repository.mapper.mapFeeds(input)
    }

    override suspend fun fetchCloud(): retrofit2.Response<SecondaryOrgsResponse> {
        // The request is keyed by repository.organizationId.
        return repository.api.fetchSecondaryOrganizations(repository.organizationId)
    }

    override suspend fun loadFromDisk(): Flow<List<SchoolEntitySections>>? {
        // Returns a Flow, so observers see each later change to the schools table, including the
        // inserts made by saveCallResult.
        return repository.db.observeSchools()
    }

    override suspend fun saveCallResult(input: List<SchoolsModel>) {
        val mapper = repository.mapper
        // The stored schools are read before inserting, so a school's previous checked flag and
        // its home section id can be carried over.
        val current = repository.db.getSchools()
        // Schools are inserted in input order. Each section's features list is stored as a Gson
        // JSON string, and each filter is tied to its section through sectionId.
        repository.db.insertSchools(input.mapIndexed { index, schoolModel ->
            val existing = current.find { it.schoolEntity.id == schoolModel.id }

            // checked keeps the stored value when the school already exists; otherwise only the
            // first school in the input is checked. For example, input [A, B] with nothing stored
            // gives A checked and B unchecked.
            SchoolEntityInsert(
                SchoolEntity(
                    id = schoolModel.id,
                    name = schoolModel.name,
                    orgAlias = schoolModel.organizationAlias,
                    token = schoolModel.token,
                    checked = existing?.schoolEntity?.checked ?: (index == 0),
                    isHomeFeedEnabled = schoolModel.isHomeScreenEnabled,
                    isValsaLinEnabled = schoolModel.isValsaLinEnabled,
                    appButtonText = schoolModel.appButtonText,
                    appToggleName = schoolModel.appToggleName,
                ), schoolModel.sections.toMutableList().apply {
                    // The forms section goes after the sorted sections, one position past the
                    // last. If the last position is 4 it gets 5, and with no sections it gets 0.
                    // Its id is drawn at random from the upper half of the Long range, so a new id
                    // is made on each save.
                    if (schoolModel.isFormsEnabled) {
                        add(
                            SectionModel(
                                id = Random.nextLong(Long.MAX_VALUE / 2, Long.MAX_VALUE),
                                name = "forms".replaceFirstChar {
                                    // Uppercases the first character using the default locale, so
                                    // "forms" becomes "Forms".
                                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                },
                                icon = "forms_v2",
                                type = SectionType.FORMSV2,
                                position = (lastOrNull()?.position ?: -1) + 1
                            )
                        )
                    }
                    // The home section is added after any forms section, with position -1. It
                    // reuses the stored id of the existing school's section whose stored type
                    // equals pageIndex(HOME), and falls back to a random id when there is none.
                    if (schoolModel.isHomeScreenEnabled) {
                        val home = existing?.sections?.find { section ->
                            section.sectionEntity.type == mapper.pageIndex(SectionType.HOME)
                        }

                        add(
                            SectionModel(
                                id = home?.sectionEntity?.id ?: Random.nextLong(Long.MAX_VALUE / 2, Long.MAX_VALUE),
                                name = "home".replaceFirstChar {
                                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                },
                                icon = "home",
                                type = SectionType.HOME,
                                position = -1
                            )
                        )
                    }
                }.map { model ->
                    SectionEntityInsert(
                        SectionEntity(
                            id = model.id,
                            name = model.name,
                            iconName = model.icon,
                            links = model.forms,
                            type = mapper.pageIndex(model.type),
                            features = Gson().toJson(model.features),
                            schoolId = schoolModel.id,
                            position = model.position
                        ), model.sectionFilters.map { filter ->
                            FilterEntity(
                                id = filter.id,
                                name = filter.name,
                                position = filter.position,
                                sectionId = model.id
                            )
                        }
                    )
                }
            )
        })
    }

    /**
     * A fetch happens when the cache is null or empty, or whenever alwaysFetch is set.
     */
    override fun shouldFetch(data: List<SchoolEntitySections>?): Boolean {
        return data.isNullOrEmpty() || alwaysFetch
    }

}
