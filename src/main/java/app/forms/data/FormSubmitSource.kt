package app.forms.data

import app.fetch.NetworkBoundResource
import app.forms.model.SubmitFormResponse2
import fm.m_2

internal class FormSubmitSource(
    private val gateways: FormsGateway,
    private val url: String,
    private val params: m_2<String, Any>
) : NetworkBoundResource<SubmitFormResponse2, Any>() {

    override fun convertFromCloudModelToDiskModel(data: SubmitFormResponse2?): Any {
        return Any()
    }

    override fun convertFromDiskModelToUiModel(diskModel: Any): Any {
        return Any()
    }

    override suspend fun fetchCloud(): SubmitFormResponse2 {
        return gateways.api.postJson(
            url = url,
            payload = params
        )
    }

    override fun isFetchAllowed(): Boolean = false
}
