package app.di.store

import com.branelor.media.forms_v2.provider.domain.models.FormV2
import form3.FormUi

class FormMapper {
    fun FormUi.toFormV2() = FormV2(
        this.id,
        uniqueId = this.uniqueId,
        title = this.title,
        status = this.status,
        dueDate = this.closeDate
    )
}
