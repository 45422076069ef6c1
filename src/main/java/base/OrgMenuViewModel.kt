package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di3.Event

/**
 * State of the organization menu of the main screen: whether the classes part is shown (its badge
 * counts then) and the requests to open the menu.
 */
class OrgMenuViewModel : ViewModel() {

    /**
     * Starts false, so the classes part is hidden and its badge does not count.
     */
    val badgeState = MutableLiveData(false)

    private val _menuEvents = MutableLiveData<Event<Boolean>>()
    val menuEvents: LiveData<Event<Boolean>> = _menuEvents

    fun openMenu() {
        // setValue must run on the main thread; elsewhere it throws.
        _menuEvents.value = Event(true)
    }
}
