package app.handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

/**
 * Base of the app's ViewModels: carries the navigation commands the screen's
 * fragment carries out (see [BaseFragment]).
 */
abstract class BaseViewModel : ViewModel() {

    private val navigationCommand = MutableLiveData<NavDirections?>()

    /** The next destination to open; the fragment clears it once it has navigated. */
    val navigationCommands: LiveData<NavDirections?> get() = navigationCommand

    fun navigate(directions: NavDirections) {
        // Uses value, not postValue, so this must be called on the main thread.
        navigationCommand.value = directions
    }

    fun navigateTo(directions: NavDirections) = navigate(directions)

    fun handleAction(directions: NavDirections) = navigate(directions)

    fun onNavigated() {
        // Null marks the command as done, and BaseFragment skips nulls.
        navigationCommand.value = null
    }
}
