/*
 * Handles each organizations result and ignores anything that is not a success. It publishes the
 * list, then picks the school whose id matches the stored default, falling back to the last
 * school, and both selects it and saves it as the default.
 */
package app.factories.usecase

import app.di3.Resource
import app.models.SchoolsModel

class DefaultSchoolSelector(private val repository: OrganizationRepository) {
    suspend operator fun invoke(schoolsModelResource: Resource<List<SchoolsModel>>) {
        if (schoolsModelResource !is Resource.ResourceSuccess) return
        val schoolsModel = schoolsModelResource.data
        repository._organizations.value = schoolsModel
        // An empty list is still published, which clears the organizations, but nothing is
        // selected.
        if (schoolsModel.isEmpty()) return
        repository._isLoadingOrganizations.value = schoolsModel.size == 1
        val defaultSchoolId = repository.preferences.prefs.getLong("default_school_id", -1L)
        // With no stored id the lookup uses -1, so unless a school has that id, the last school in
        // the list is chosen.
        val model = schoolsModel.firstOrNull { it.id == defaultSchoolId } ?: schoolsModel.last()
        repository.selectOrganization(model.id)
        repository.setDefaultOrganization(model.id)
    }
}
