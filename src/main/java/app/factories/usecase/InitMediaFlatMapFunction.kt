/*
 * Stores the loaded languages in the repository and picks the active language from the saved app
 * language preference. It then hands the flow collector over to the organizations resource.
 * emitAll suspends until that organizations flow completes, and each result passes through
 * DefaultSchoolSelector before it is emitted downstream.
 */
package app.factories.usecase

import app.di3.Resource
import app.feed.LanguageModelPrefs
import app.models.LanguageModel
import app.models.SchoolsModel
import com.google.gson.GsonBuilder
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach

class InitMediaFlatMapFunction(private val repository: OrganizationRepository) {

    suspend operator fun invoke(
        it: FlowCollector<Resource<List<SchoolsModel>>>,
        value: Resource<List<LanguageModel>>
    ) {
        repository._languages.value = value.data.orEmpty()
        // Gson returns null for a null JSON string, so a missing preference leaves
        // appLanguagePrefs null.
        val appLanguagePrefs = GsonBuilder().create().fromJson(
            repository.preferences.prefs.getString("app_language", null),
            LanguageModelPrefs::class.java
        )

        val prefsId = appLanguagePrefs?.id ?: -1L
        val prefCode = appLanguagePrefs?.code ?: ""
        // With no saved preference, the device locale decides: on a device whose language code is
        // "de", the first language with code "de" is chosen. Otherwise the saved code decides.
        val language = value.data?.firstOrNull {
            (prefsId == -1L && it.code == Locale.getDefault().language) || it.code == prefCode
        }

        // If no language matches, or the data is null, a default LanguageModel is set.
        repository.setLanguage(language ?: LanguageModel())
        DefaultSchoolSelector(repository).let { mapper ->
            // Forward the organizations downstream while selecting the default school on each result
            it.emitAll(SecondaryOrganizationsResource(repository, true).flow.onEach(mapper::invoke))
        }
    }

}
