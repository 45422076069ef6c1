package forms

import app.factories.presenter.FormsResponseMapper
import forms.network.FormsApi

/** The forms v2 remote source: the Forms API with the mapper of its responses. */
class FormsRemoteSource(api: FormsApi, mapper: FormsResponseMapper) : FormsV2Repository(api, mapper)
