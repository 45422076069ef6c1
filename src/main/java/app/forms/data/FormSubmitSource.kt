/*
 * Posts form parameters as JSON to a URL through the forms gateway. The response body is
 * discarded, both mapping methods return a bare Any, and isFetchAllowed returns false.
 */
package app.forms.data

import app.fetch.NetworkBoundResource
import app.forms.model.SubmitFormResponse
import app.common.BodyMap as m_2
import retrofit2.Response

internal class FormSubmitSource(
    private val gateways: FormsGateway,
    private val url: String,
    private val params: m_2<String, Any>
) : NetworkBoundResource<Any, Any, SubmitFormResponse>() {

    override fun fromCloud(data: SubmitFormResponse?): Any {
        return Any()
    }

    override fun fromDisk(diskModel: Any?): Any {
        return Any()
    }

    /**
     * The URL is sent as given, without the https rewrite used when loading forms.
     */
    override suspend fun fetchCloud(): Response<SubmitFormResponse> {
        return gateways.api.postJson(
            url = url,
            data = params
        )
    }

    override fun isFetchAllowed(): Boolean = false
}
