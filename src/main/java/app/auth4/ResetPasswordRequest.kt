/*
 * Emits a loading resource to the collector, then posts the email as the multipart form field
 * user[email] through the repository's reset-password call and emits the Resource that getResource
 * builds from that call.
 */
package app.auth4

import app.di3.Resource
import app.fetch.getResource
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import kotlin.coroutines.Continuation

/** Asks the identity provider to mail a password reset link to [email]. */
class ResetPasswordRequest(
    private val authRepository: AuthRepository,
    private val email: String,
    completion: Continuation<*>?
) : suspend (FlowCollector<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) {
        collector.emit(Resource.ResourceLoading())
        val parts = listOf(MultipartBody.Part.createFormData("user[email]", email))
        collector.emit(getResource { authRepository.api.resetPassword(parts) })
    }
}
