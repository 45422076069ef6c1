/*
 * Lists the form field kinds. Gson maps each snake_case JSON string to a constant through the
 * aliased SerializedName annotation, and @Keep stops shrinking from renaming or removing the
 * constants.
 */
package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
enum class FormFieldTypes {
    @b_2("input_field")
    INPUT_FIELD,

    @b_2("text_area_field")
    TEXT_AREA_FIELD,

    @b_2("text_separator")
    TEXT_SEPARATOR,

    @b_2("date_field")
    DATE_FIELD,

    @b_2("dropdown_field")
    DROPDOWN_FIELD,

    @b_2("yes_no_field")
    YES_NO_FIELD,

    @b_2("email_field")
    EMAIL_FIELD,

    @b_2("phone_field")
    PHONE_FIELD,

    @b_2("checkbox_field")
    CHECKBOX_FIELD,

    @b_2("website_field")
    WEBSITE_FIELD
}
