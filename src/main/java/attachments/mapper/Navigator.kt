/*
 * getClassWork delegates to a StreamRemoteSource that reads api and mapper from this object.
 * loadPost builds its own flow instead. It emits loading, calls the translate endpoint through
 * getResource with the interceptor's current language, and then maps the reply.
 */
package attachments.mapper

import app.di3.Resource
import app.di3.Resource.ResourceError
import app.di3.Resource.ResourceLoading
import app.di3.Resource.ResourceSuccess
import app.fetch.getResource
import app.interceptors.RequestInterceptor
import app.stream.model.StreamList
import app.stream.model.TranslatedPost
import classroom.stream.StreamApi
import classroom.stream.TranslateRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The stream repository: pages of the selected class's stream and classwork, and posts translated into
 * the app's language.
 */
class Navigator(
    val api: StreamApi,
    val mapper: StreamDtoMapper,
    private val interceptor: RequestInterceptor
) {

    fun getClassWork(pageToken: String?, pageSize: Int, filter: String): Flow<Resource<StreamList>> =
        StreamRemoteSource(this, pageToken.orEmpty(), pageSize, filter).flow

    fun loadPost(streamId: String, type: String): Flow<Resource<TranslatedPost>> = flow {
        emit(ResourceLoading(null))
        val response = getResource { api.translate(streamId, TranslateRequest(streamId, interceptor.language)) }
        val post = response.data
        // A success that carries no data is reported as an error, with the response's message and
        // code.
        if (response is ResourceSuccess && post != null) {
            // The type is not part of the reply; it is copied from the caller into TranslatedPost.
            emit(ResourceSuccess(TranslatedPost(post.streamId, post.title, post.content, type)))
        } else {
            emit(ResourceError(null, response.message, response.code))
        }
    }
}
