/*
 * Holds the sign-in screen's state as LiveData and, after a login, loads what the app needs before
 * letting the user on. initAppInfo chains flows: the first successful user record stores the user
 * ids and switches to that client's settings, the first successful settings value starts the ward
 * list, and the first finished ward result loads classes and sets loginCompleted. The screen
 * watches isLoading, errorMessage and loginCompleted, and showError ends loading on any failure.
 * The host and scheme setters must run before titleData gets a value when no social_auth_url
 * preference is saved.
 */
package app.auth

import android.app.Application
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth3.AuthTokenInfo
import app.auth4.AuthRepository
import app.classes.model.ClassModel
import app.client.ClientSettingsSaver
import app.client.WardDetailsLoader
import app.client.WardListLoader
import app.client.WardRepository
import app.di3.Resource
import app.handlers.BaseViewModel
import app.rooms.RoomsUser
import app.rooms.Ward
import classes.repository.ClassesDataSource
import classes.repository.ClassesRepository
import com.branelor.southeastky.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

/**
 * pageSize is also the fallback client id in AppInfoFlatMapLatest when the user record's clientId
 * is blank.
 */
class LoginViewModel(
    @JvmField val application: Application,
    @JvmField val authRepository: AuthRepository,
    private val roomsInfoRepository: WardRepository,
    private val pageSize: Int,
    private val classesRepository: ClassesRepository,
) : BaseViewModel() {

    val app: Application
        get() = application

    @JvmField
    val isLoadingData = MutableLiveData(false)
    /**
     * Same object as isLoadingData, so writes through either name reach every observer of both.
     */
    @JvmField
    val isLoading: MutableLiveData<Boolean> = isLoadingData

    private val errorMessageData = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageData

    @JvmField
    val selectedIndexData = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = selectedIndexData

    @JvmField
    val successMessageData = MutableLiveData<Boolean>()
    val successMessage: LiveData<Boolean> = successMessageData

    // The address of the sign-in page opened in the web view, on the identity provider of the "social_auth_url"
    // setting (by default social_auth_scheme://social_auth_host/).
    @JvmField
    val titleData = MutableLiveData<String?>()
    val title: LiveData<String?> = titleData.map { it?.replace("https://id.schoolportal.example/", socialAuthUrl()) }

    @JvmField
    val dialogVisibleState = MutableLiveData(false)
    @JvmField
    val dialogVisible: LiveData<Boolean> = dialogVisibleState

    @JvmField
    val signInFormVisible = MutableLiveData(false)

    /**
     * Starts checked when a non-blank remembered_email is saved; initAppInfo later writes or
     * removes that key according to this value.
     */
    @JvmField
    val checkedState = MutableLiveData(
        authRepository.encryptedPreferences.prefs.getString("remembered_email", null).isNullOrBlank().not()
    )
    @JvmField
    val rememberMe: LiveData<Boolean> = checkedState

    private val keyboardHiddenData = MutableLiveData<Boolean>()

    // Set once the session is ready: true while the terms of use are still to be accepted.
    private val loginCompletedData = MutableLiveData<Boolean>()
    val loginCompleted: LiveData<Boolean> = loginCompletedData

    /**
     * Read only by socialAuthUrl, and only when the social_auth_url preference is missing.
     */
    private var socialAuthHost = ""
    private var socialAuthScheme = ""

    fun setSocialAuthHost(host: String) {
        socialAuthHost = host
    }

    fun setSocialAuthScheme(scheme: String) {
        socialAuthScheme = scheme
    }

    private fun socialAuthUrl(): String =
        authRepository.encryptedPreferences.prefs.getString("social_auth_url", null) ?: "$socialAuthScheme://$socialAuthHost/"

    fun getStringRes(id: Int): String = application.getString(id)

    /**
     * Loading is switched off along with setting the message, so a failure also ends the spinner.
     */
    fun showError(message: String) {
        isLoadingData.value = false
        errorMessageData.value = message
    }

    fun showLoading() {
        isLoadingData.value = true
    }

    fun hideKeyboard() {
        keyboardHiddenData.value = true
    }

    /**
     * An empty message clears a previous error while the new attempt shows loading.
     */
    fun resetLoginState() {
        errorMessageData.value = ""
        isLoadingData.value = true
    }

    fun dismissDialog() {
        dialogVisibleState.value = false
    }

    /**
     * CookieManager is process-wide, so cookies go for every web view of the app, while only this
     * view's history is cleared.
     */
    fun clearCookies(view: WebView) {
        @Suppress("UNCHECKED_CAST")
        CookieManager.getInstance().removeAllCookies(NoOpValueCallback.INSTANCE as ValueCallback<Boolean>)
        view.clearHistory()
    }

    fun saveToken(token: String) {
        authRepository.saveIdToken(token)
    }

    // Loads the signed-in user, the client's settings and the wards, then lets the user on.
    @Suppress("UNCHECKED_CAST")
    fun initAppInfo(username: String = "") {
        // A blank username, as from the default argument, leaves the remembered email untouched;
        // otherwise the box state decides between saving and removing it.
        if (username.isNotBlank()) {
            val prefs = authRepository.encryptedPreferences.prefs.edit()
            if (checkedState.value == true) prefs.putString("remembered_email", username) else prefs.remove("remembered_email")
            prefs.apply()
        }
        isLoadingData.value = true
        // Only successful user records go on; if the user load ends without one, the chain
        // completes empty and onCompletion shows the generic error.
        val userInfo = UserInfoSuccessFlow(WardDetailsLoader(roomsInfoRepository).flow as Flow<Resource<RoomsUser>>)
        // transformLatest cancels the settings load of an older user record when a newer one
        // arrives; AnySuccessFlow then keeps only successful settings.
        val settings = AnySuccessFlow(userInfo.transformLatest { AppInfoFlatMapLatest(this@LoginViewModel).invoke(this, it) })
        // The first successful settings value ends that flow and starts the ward list once; of the
        // list, only the first finished result is kept, and an error there becomes the no-access
        // exception.
        val wards = settings.take(1).transformLatest {
            emitAll(WardListLoader(roomsInfoRepository).flow as Flow<Resource<List<Ward>>>)
        }.filter { it !is Resource.ResourceLoading }.take(1).onEach(NoAccessClassesHandler(this))
        // Records whether a ward result reached onEach, telling a normal but empty completion
        // apart from a finished sign-in.
        var signedIn = false
        // onCompletion runs before catch and gets a non-null cause on failure, so a failed chain
        // shows only catch's message, not the generic one too; catch also covers exceptions thrown
        // inside onEach.
        ResourceDataFlow(wards)
            .onEach {
                loadClasses(it.orEmpty())
                signedIn = true
                isLoadingData.value = false
                // Set after loadClasses returns, so the class loads have finished when observers
                // react.
                loginCompletedData.value = authRepository.isTermsOfUsePending()
            }
            .onCompletion { cause ->
                if (cause == null && !signedIn) showError(application.getString(R.string.login_error))
            }
            .catch { showError(it.message ?: application.getString(R.string.login_error)) }
            .launchIn(viewModelScope)
    }

    // Loads each ward's classes (without wards, the user's own) and shows the selected ward's.
    private suspend fun loadClasses(wards: List<Ward>) {
        // firstOrNull suspends until the first successful list and then stops the source, or
        // returns null if it ends without one; this branch publishes nothing.
        if (wards.isEmpty()) {
            ClassListSuccessFlow(ClassesDataSource(classesRepository, null).flow).firstOrNull()
            return
        }
        // Wards load one after another, each waiting for its first success.
        wards.forEach { UserListSuccessFlow(ClassesDataSource(classesRepository, it.userId).flow).firstOrNull() }
        // The selected ward's userId keys classesByWard; an absent entry publishes an empty list.
        classesRepository.publishClasses(classesRepository.classesByWard[roomsInfoRepository.selectedWard.value.userId].orEmpty())
    }

    // Stores the user's ids, then switches to the settings flow of the user's client.
    private class AppInfoFlatMapLatest(
        private val viewModel: LoginViewModel,
    ) : suspend (FlowCollector<Resource<Any>>, Resource<RoomsUser>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Resource<Any>>, resource: Resource<RoomsUser>) {
            Timber.d("Resource: $resource")
            // The upstream passes only successes, yet a null data still throws here, and the
            // chain's catch shows that as an error.
            val result = resource.data!!
            viewModel.authRepository.userIdState.value = result.userId
            // substringAfter keeps the whole id when the prefix is absent;
            // urn:branelor:global:sso:user:42 becomes 42.
            viewModel.authRepository.userIdFromUrnState.value = result.userId.substringAfter("urn:branelor:global:sso:user:")
            // A blank clientId falls back to pageSize as text, e.g. 20 gives "20".
            val clientId = result.clientId.ifBlank {
                viewModel.pageSize.toString()
            }
            val saver = ClientSettingsSaver(viewModel.roomsInfoRepository, clientId)
            // Suspends until the settings flow ends or transformLatest cancels it for a newer user
            // record.
            collector.emitAll(saver.flow)
        }
    }

    private class NoAccessClassesHandler(
        private val viewModel: LoginViewModel,
    ) : suspend (Resource<List<Ward>>) -> Unit {
        override suspend fun invoke(resource: Resource<List<Ward>>) {
            // Only an error throws; the IllegalStateException carries the no-access text up to
            // catch in initAppInfo, which shows it. A success passes silently.
            if (resource is Resource.ResourceError) {
                val msg = viewModel.getStringRes(R.string.you_dont_have_access_to_any_class)
                error(msg)
            }
        }
    }

    /**
     * Keeps only successful class lists, so firstOrNull in loadClasses waits past loading and
     * error values.
     */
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


    /**
     * Drops only loading values; errors still pass through.
     */
    private class NonErrorFilterFlow(
        private val upstream: Flow<Resource<AuthTokenInfo>>
    ) : Flow<Resource<AuthTokenInfo>> {
        override suspend fun collect(collector: FlowCollector<Resource<AuthTokenInfo>>) {
            upstream
                .filter { it !is Resource.ResourceLoading }
                .collect(collector)
        }
    }


    /**
     * Unwraps each result to its data, which may be null; loadClasses treats null as no wards.
     */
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
