/*
 * Tests the organization repository against the test server in three cases: a normal fetch, a
 * server that refuses connections, and a school whose own section list is emptied before launch.
 * Each test reads the repository from the application's component and waits up to 20 seconds on
 * its flow of Resource states. It then checks both the schools that were emitted and what the
 * secondary DAO stored.
 */
package app.factories.usecase

import android.content.Context
import app.di3.Resource
import app.manager.ManagerFunctionsHolder
import app.models.SectionType
import backend.SchoolPlatformServer
import backend.StandInTest
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrganizationRepositoryTest : StandInTest() {

    /**
     * Writes the URL under ManagerFunctionsHolder.KEY_URL. commit writes synchronously, so the
     * value is in place before the repository is created.
     */
    private fun pointAt(url: String) {
        app.getSharedPreferences(ManagerFunctionsHolder.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(ManagerFunctionsHolder.KEY_URL, url).commit()
    }

    @Test
    fun loadsTheDistrictsSchoolsWithTheirSectionsAndKeepsThemInTheDatabase() = runBlocking {
        val repository = app.appComponent.organizationRepository()

        val schools = withTimeout(20_000) {
            // Earlier emissions are skipped, such as a loading state or a success with no schools
            // yet; the first success holding at least one school is taken.
            repository.fetchOrganizations().first { it is Resource.ResourceSuccess && !it.data.isNullOrEmpty() }
        }.data!!

        assertEquals(listOf("Southeast District Office", "Southeast High School"), schools.map { it.name })
        assertEquals(
            listOf(SectionType.HOME, SectionType.NEWS, SectionType.EVENTS, SectionType.DOCUMENTS, SectionType.ATHLETICS, SectionType.PAGES,
                SectionType.LIVE_FEED, SectionType.FORMSV2),
            schools[0].sections.map { it.type })
        assertEquals(listOf("Arts", "Sports"), schools[0].sections[1].sectionFilters.map { it.name })
        assertEquals(
            listOf(SectionType.DINING, SectionType.COMBINED_FEED, SectionType.STAFF, SectionType.NOTIFICATIONS, SectionType.FORMS,
                SectionType.LIVE_FEED, SectionType.FORMSV2),
            schools[1].sections.map { it.type })
        assertEquals(listOf("English", "Español"), repository.languages.value.map { it.name })

        val stored = app.appComponent.blackHatDb().getSecondaryDao().getSchools()
        assertEquals(listOf(11L, 12L), stored.map { it.schoolEntity.id })
        // Only ids below 1000 are kept, and they are compared as a set, so larger ids and the
        // stored order do not affect this check.
        assertEquals(setOf(101L, 102L, 104L, 105L, 106L, 107L), stored[0].sections.map { it.sectionEntity.id }.filter { it < 1000 }.toSet())
        assertEquals(listOf(1001L, 1002L),
            stored[0].sections.first { it.sectionEntity.id == 101L }.filters.map { it.id }.sorted())
    }

    @Test
    fun anUnreachableServerGivesTheErrorState() = runBlocking {
        // Starting the server and then shutting it down leaves a URL at which nothing answers, so
        // the fetch has to fail.
        val stopped = SchoolPlatformServer().start()
        pointAt(stopped.url())
        stopped.shutdown()
        val repository = app.appComponent.organizationRepository()

        // toList collects every state until the flow completes, so the last element is the final
        // outcome, and the test expects error code 99999 with empty data.
        val states = withTimeout(20_000) { repository.fetchOrganizations().toList() }

        val error = states.last() as Resource.ResourceError
        assertEquals(99999, error.code)
        assertTrue(error.data!!.isEmpty())
    }

    @Test
    fun aSchoolWithFormsAndNoSectionsOfItsOwnIsStoredWithItsFormsSection() = runBlocking {
        server.launching {
            // Before the server starts, the second school of the first parent gets an empty
            // custom_sections array.
            server.data.getAsJsonArray("parent_organizations")[0].asJsonObject.getAsJsonArray("secondary_organizations")[1]
                .asJsonObject.add("custom_sections", JsonArray())
        }
        val repository = app.appComponent.organizationRepository()

        withTimeout(20_000) { repository.fetchOrganizations().first { it is Resource.ResourceSuccess && it.data.orEmpty().size == 2 } }

        val stored = app.appComponent.blackHatDb().getSecondaryDao().getSchools().first { it.schoolEntity.id == 12L }
        // Even with no sections of its own, school 12 must hold exactly one forms_v2 section, and
        // it must sit at position 0.
        assertEquals(listOf(0), stored.sections.filter { it.sectionEntity.iconName == "forms_v2" }.map { it.sectionEntity.position })
    }
}
