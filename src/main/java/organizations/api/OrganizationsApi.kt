/*
 * Retrofit endpoints for one parent organization: its secondary organizations (v1) and its
 * languages (v2). Each substitutes the parent id into the path.
 */
package organizations.api

import organization.response.LanguagesResponse
import organization.response.SecondaryOrgsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface OrganizationsApi {

    @GET("v1/p/{parent_organization_id}/secondary_organizations.json")
    suspend fun fetchSecondaryOrganizations(
        @Path("parent_organization_id")parentOrgId: Long
    ): Response<SecondaryOrgsResponse>

    @GET("v2/p/{parent_organization_id}/languages.json")
    suspend fun fetchLanguages(
        @Path("parent_organization_id")parentOrgId: Long
    ): Response<LanguagesResponse>

}
