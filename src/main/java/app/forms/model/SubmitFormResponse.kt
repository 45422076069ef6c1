/*
 * Carries the "success" flag of a form submission, defaulting to false.
 */
package app.forms.model

import serialization.FieldName

data class SubmitFormResponse(
    @FieldName("success")
    val isSuccess: Boolean = false
)
