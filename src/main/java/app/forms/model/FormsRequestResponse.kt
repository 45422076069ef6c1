/*
 * Wraps the single form under the "form" key, null by default.
 */
package app.forms.model

import serialization.FieldName

data class FormsRequestResponse(
    @FieldName("form")
    val form: FormResponse? = null
)
