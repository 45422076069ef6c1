package organizations.api

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class OrganizationsApiTest {

    private val server = MockWebServer().apply { start() }

    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(OrganizationsApi::class.java)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun secondaryOrganizationsAreReadWithTheirSectionsAndFlags() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"secondary_organizations":[{"id":7,"name":"North High","position":1,
               "custom_sections":[{"id":3,"name":"News","name_underscore":"news","features":["filters"]}]}],
               "parent_organization_feature_flags":{"forms_service_enabled":true}}"""
        ))

        val body = api.fetchSecondaryOrganizations(42).body()!!

        assertEquals("/v1/p/42/secondary_organizations.json", server.takeRequest().path)
        val school = body.secondaryOrganizations!!.single()
        assertEquals(7L, school.id)
        assertEquals("news", school.customSections!!.single().nameUnderscore)
        assertEquals(true, body.parentOrganizationFeatureFlags!!.formsServiceEnabled)
    }
}
