package forms

import app.factories.presenter.FormsResponseMapper
import forms.network.FormsApi
import kotlinx.coroutines.flow.flow

/** The forms v2 remote source: the Forms API with the mapper of its responses. */
class FormsRemoteSource(api: FormsApi, mapper: FormsResponseMapper) : FormsV2Repository(api, mapper) {

    /** The questions of a form, in their order. */
    fun getFormElements(formId: String) = flow { FormsDetailsLoader(this@FormsRemoteSource, formId)(this) }
}
