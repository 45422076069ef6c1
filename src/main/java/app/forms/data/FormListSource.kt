/*
 * Loads a form definition as JSON from a given URL through the forms gateway and maps the response
 * into a Form model, defaulting every missing value. The URL is rewritten from http to https
 * before the request, and the form's own url field gets the same rewrite. The disk side returns an
 * empty Form, and isFetchAllowed returns false.
 */
package app.forms.data

import app.fetch.NetworkBoundResource
import app.forms.model.FormsRequestResponse
import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes
import form.Form
import form.FormField
import form.FormItem
import retrofit2.Response

internal class FormListSource(
    private val gateways: FormsGateway,
    private val url: String
) : NetworkBoundResource<Form, Any, FormsRequestResponse>() {

    override fun fromCloud(
        data: FormsRequestResponse?
    ): Form {
        val form = data?.form
        val fields = form?.fields?.map {
            //map items
            val items = it.items?.map {
                // Missing item ids become 0 and missing names become empty strings.
                FormItem(id = it.id ?: 0L, name = it.name ?: "")
            } ?: emptyList()

            // A field with no type falls back to an input field, and other missing values become 0
            // or empty.
            FormField(
                id = it.id ?: 0L,
                name = it.name ?: "",
                fieldType = it.fieldType ?: FormFieldTypes.INPUT_FIELD,
                label = it.label ?: "",
                description = it.description ?: "",
                items = items
            )
        } ?: emptyList()

        return Form(
            id = form?.id ?: 0L,
            name = form?.name ?: "",
            url = form?.url?.replace("http:", "https:") ?: "",
            version = form?.version ?: "",
            fields = fields,
            introTitle = form?.introTitle ?: "",
            introDescription = form?.introDescription ?: "",
            fontColor = form?.fontColor ?: ""
        )
    }

    override fun fromDisk(diskModel: Any?): Form {
        return Form()
    }

    override suspend fun fetchCloud(): Response<FormsRequestResponse> =
        gateways.api.getJson(
            url.replace("http:", "https:")
        )

    override fun isFetchAllowed(): Boolean = false
}
