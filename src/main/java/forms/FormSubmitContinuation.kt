/*
 * Runs one form submission into a flow collector. It emits loading, calls the forms API through
 * getResource, then emits either success with the response data or an error carrying its data and
 * j_2.z of the code. Any other result emits nothing more.
 */
package forms

import androidx.lifecycle.j_2
import app.di3.Resource
import app.fetch.getResource
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormBody
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormResponse
import kotlinx.coroutines.flow.FlowCollector

class FormSubmitContinuation(
    private val remote: FormsV2Repository,
    private val formId: String,
    private val body: SubmitFormBody
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<SubmitFormResponse>>) {
        // Loading is emitted before the request starts, so collectors see it first.
        collector.emit(Resource.ResourceLoading())
        when (val apiResult = getResource { remote.api.submitFormResponse(formId, body) }) {
            is Resource.ResourceSuccess -> collector.emit(Resource.ResourceSuccess(apiResult.data))
            is Resource.ResourceError  -> collector.emit(Resource.ResourceError(apiResult.data, null, j_2.z(apiResult.code)))
            else -> {}
        }
    }
}
