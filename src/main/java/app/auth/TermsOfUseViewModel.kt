/*
 * View model for the terms-of-use screen: it fetches the terms once on creation, and publishes
 * their text or declines them on failure. Its accept and decline actions reach the UI through the
 * navigation and event LiveData. navigation and message are written with .value, so those writes
 * must happen on the main thread.
 */
package app.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth4.AuthRepository
import app.di3.EncryptedPreferences
import app.di3.Event
import app.di3.Resource
import app.handlers.BaseViewModel
import com.branelor.auth.provider.repository.models.TermsOfUseDTO
import di.singletons.DispatchersProvider
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TermsOfUseViewModel(
    @JvmField val authRepository: AuthRepository,
    @JvmField val sharedPreferences: EncryptedPreferences,
    private val dispatchersProvider: DispatchersProvider
) : BaseViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading

    val navigation: LiveData<Any> = MutableLiveData()

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String>
        get() = mutableMessage

    /**
     * reachedEnd is this same object, so setting reachedEnd changes what progress reports.
     */
    private val mutableProgress = MutableLiveData(false)
    val progress: LiveData<Boolean>
        get() = mutableProgress

    // Set once the terms have been scrolled to their end.
    @JvmField
    val reachedEnd: MutableLiveData<Boolean> = mutableProgress

    private val mutableEvent = MutableLiveData<Event<Boolean>>()
    val event: LiveData<Event<Boolean>>
        get() = mutableEvent

    /**
     * Runs at construction. A success with no content becomes an empty message, and a failed fetch
     * declines the terms instead of showing an error.
     */
    init {
        flow {
            emit(authRepository.fetchTerms())
        }.onEach {
            if (it is Resource.ResourceSuccess) {
                mutableMessage.value =
                    (it.data as TermsOfUseDTO?)?.content ?: ""
            }
            if (it is Resource.ResourceError) {
                val data = it.data as TermsOfUseDTO?
                declineTermsOfUse()
            }
        }.launchIn(viewModelScope)
    }


    fun acceptTermsOfUse() {
        // acceptTerms is called outside any coroutine, and navigation becomes true right after it
        // returns.
        authRepository.acceptTerms()
        (navigation as MutableLiveData<Any>).value = true
    }

    fun declineTermsOfUse() {
        viewModelScope.launch {
            // The event is set only after declineTerms returns; clearing the view model cancels
            // this launch.
            authRepository.declineTerms()
            mutableEvent.value = Event(true)
        }
    }

}
