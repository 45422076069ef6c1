/*
 * Converts a FormUI into a FormV2 through a member extension, so callers need a FormMapper in
 * scope; the title becomes the name.
 */
package app.di.store

import com.branelor.media.forms_v2.provider.domain.models.FormV2
import form3.FormUI

class FormMapper {
    fun FormUI.toFormV2() = FormV2(
        this.id,
        uniqueId = this.uniqueId,
        name = this.title,
        status = this.status,
        closeDate = this.closeDate
    )
}
