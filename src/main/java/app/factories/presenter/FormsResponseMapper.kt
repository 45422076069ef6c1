/*
 * Turns a JSON:API document of form DTOs into the FormV2 list that the forms screen uses, copying
 * the id, unique id, name, status and close date.
 */
package app.factories.presenter

import com.branelor.media.forms_v2.provider.domain.models.FormV2
import com.branelor.media.forms_v2.provider.repository.models.FormsResponseDTO
import com.github.jasminb.jsonapi.JSONAPIDocument

/** Maps a JSON:API page of forms to the forms the list shows. */
class FormsResponseMapper {

    fun fromFormsResponse(response: JSONAPIDocument<List<FormsResponseDTO>>?): ArrayList<FormV2> {
        // A null document, or one without data, gives an empty list; a null id becomes an empty
        // string.
        return (response?.get() ?: emptyList()).mapTo(ArrayList()) {
            FormV2(
                id = it.id.orEmpty(),
                uniqueId = it.uniqueId,
                name = it.name,
                status = it.status,
                closeDate = it.closeDate
            )
        }
    }
}
