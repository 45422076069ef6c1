package forms

import app.factories.presenter.FormsResponseMapper
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormBody
import forms.network.FormsApi
import kotlinx.coroutines.flow.flow

/**
 * The flow from submitForm is cold: nothing is sent until it is collected, and each collection
 * submits again.
 */
open class FormsV2Repository(val api: FormsApi, val mapper: FormsResponseMapper) {

    /** Sends a form's answers: loading, then the service's answer or its refusal. */
    fun submitForm(formId: String, body: SubmitFormBody) = flow { FormSubmitContinuation(this@FormsV2Repository, formId, body)(this) }
}
