package app.auth

import android.app.Application
import app.auth3.AuthTokenInfo
import app.auth4.AuthRepository
import app.classes.model.ClassModel
import app.client.ClientSettingsSaver
import app.client.WardRepository
import app.di3.Resource
import app.handlers.BaseViewModel
import app.rooms.RoomsUser
import app.rooms.Ward
import com.branelor.southeastky.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import timber.log.Timber

class LoginViewModel(
    val application: Application,
    val authRepository: AuthRepository,
    private val roomsInfoRepository: WardRepository,
    private val pageSize: Int,
) : BaseViewModel() {

    // Stores the user's ids, then switches to the settings flow of the user's client.
    private class AppInfoFlatMapLatest(
        private val viewModel: LoginViewModel,
    ) : suspend (FlowCollector<Resource<Any>>, Resource<RoomsUser>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Resource<Any>>, resource: Resource<RoomsUser>) {
            Timber.d("Resource: $resource")
            val result = resource.data!!
            viewModel.authRepository.userIdState.value = result.userId
            viewModel.authRepository.userIdFromUrnState.value = result.userId.substringAfter("urn:branelor:global:sso:user:")
            val clientId = result.clientId.ifBlank {
                viewModel.pageSize.toString()
            }
            val saver = ClientSettingsSaver(viewModel.roomsInfoRepository, clientId)
            collector.emitAll(saver.result)
        }
    }

    private class NoAccessClassesHandler(
        private val viewModel: LoginViewModel,
    ) : suspend (Resource<List<Ward>>) -> Unit {
        override suspend fun invoke(resource: Resource<List<Ward>>) {
            if (resource is Resource.ResourceError) {
                val msg = viewModel.getStringRes(R.string.you_dont_have_access_to_any_class)
                error(msg)
            }
        }
    }

    private class ClassListSuccessFlow(
        private val upstream: Flow<Resource<List<ClassModel>>>,
    ) : Flow<Resource<List<ClassModel>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<ClassModel>>>) {
            upstream
                .filter { it is Resource.ResourceSuccess }
                .collect(collector)
        }
    }


    private  class UserInfoSuccessFlow(
        private val upstream: Flow<Resource<RoomsUser>>,
    ) : Flow<Resource<RoomsUser>> {
        override suspend fun collect(collector: FlowCollector<Resource<RoomsUser>>) {
            upstream
                .filter { it is Resource.ResourceSuccess }
                .collect(collector)
        }
    }


    private  class UserListSuccessFlow(
        private val upstream: Flow<Resource<List<ClassModel>>>,
    ) : Flow<Resource<List<ClassModel>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<ClassModel>>>) {
            upstream
                .filter { it is Resource.ResourceSuccess }
                .collect(collector)
        }
    }


    private class AnySuccessFlow(
        private val upstream: Flow<Resource<Any>>
    ) : Flow<Resource<Any>> {
        override suspend fun collect(collector: FlowCollector<Resource<Any>>) {
            upstream
                .filter { it is Resource.ResourceSuccess }
                .collect(collector)
        }
    }

    object BooleanEquality : Function2<Boolean, Boolean, Boolean> {
        override fun invoke(p1: Boolean, p2: Boolean) = p1 == p2
    }


    private class NonErrorFilterFlow(
        private val upstream: Flow<Resource<AuthTokenInfo>>
    ) : Flow<Resource<AuthTokenInfo>> {
        override suspend fun collect(collector: FlowCollector<Resource<AuthTokenInfo>>) {
            upstream
                .filter { it !is Resource.ResourceLoading }
                .collect(collector)
        }
    }


    private class ResourceDataFlow(
        private val upstream: Flow<Resource<List<Ward>>>
    ) : Flow<List<Ward>?> {
        override suspend fun collect(collector: FlowCollector<List<Ward>?>) {
            upstream
                .map { it.data }
                .collect(collector)
        }
    }


}
