package app.factories.usecase

import app.fetch.NetworkBoundResource
import app.models.LanguageModel
import organization.response.LanguagesResponse

class SchoolListMapper(private val repository: OrganizationRepository) : NetworkBoundResource() {

    override fun isFetchAllowed(): Boolean = false
    override fun mapResponse(rawResponse: Any?): Any? {
        val languagesResponse = rawResponse as LanguagesResponse?
        return languagesResponse?.languages?.mapIndexed { index, language ->
            LanguageModel(
                index + 1L,
                language.language ?: "",
                language.code ?: "",
            )
        } ?: emptyList<LanguageModel>()
    }

    override suspend fun fetchCloud(): Any? = repository.api.fetchSchools(repository.organizationId)

    override fun emptyResponse(rawRequest: Any?): Any? = emptyList<LanguageModel>()

}
