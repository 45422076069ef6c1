package sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di3.Event

/**
 * State of the sections menu of the selected school: its close requests.
 */
class SectionsViewModel : ViewModel() {

    private val _closeEvents = MutableLiveData<Event<Unit>>()
    val closeEvents: LiveData<Event<Unit>> = _closeEvents

    fun closeMenu() {
        _closeEvents.value = Event(Unit)
    }
}
