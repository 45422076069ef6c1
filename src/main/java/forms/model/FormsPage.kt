/*
 * Groups one page of forms; the defaults give an empty page one of size one.
 */
package forms.model

import com.branelor.media.forms_v2.provider.domain.models.FormV2

class FormsPage (
    val forms: List<FormV2> = emptyList(),
    val page: Int = 1,
    val pageSize: Int = 1
)
