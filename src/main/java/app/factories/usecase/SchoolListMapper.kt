/*
 * Network-bound resource for the organization's languages. fetchCloud calls the languages endpoint
 * with the repository's organization id, and fromCloud turns the response into language models.
 * The disk side always yields an empty list, whatever it is given.
 */
package app.factories.usecase

import app.fetch.NetworkBoundResource
import app.models.LanguageModel
import organization.response.LanguagesResponse
import retrofit2.Response

class SchoolListMapper(private val repository: OrganizationRepository) : NetworkBoundResource<List<LanguageModel>, List<LanguageModel>, LanguagesResponse>() {

    override fun isFetchAllowed(): Boolean = false
    override fun fromCloud(rawResponse: LanguagesResponse?): List<LanguageModel> {
        val languagesResponse = rawResponse
        // Ids are 1-based positions in the response, so the third entry gets id 3. Missing names
        // or codes become empty strings, and a null response or null list gives an empty list.
        return languagesResponse?.languages?.mapIndexed { index, language ->
            LanguageModel(
                index + 1L,
                language.language ?: "",
                language.code ?: "",
            )
        } ?: emptyList<LanguageModel>()
    }

    override suspend fun fetchCloud(): Response<LanguagesResponse> = repository.api.fetchLanguages(repository.organizationId)

    override fun fromDisk(rawRequest: List<LanguageModel>?): List<LanguageModel> = emptyList<LanguageModel>()

}
