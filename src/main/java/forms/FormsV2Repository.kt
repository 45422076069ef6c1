package forms

import app.factories.presenter.FormsResponseMapper
import forms.network.FormsApi

open class FormsV2Repository(val api: FormsApi, val mapper: FormsResponseMapper)
