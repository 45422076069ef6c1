/*
 * Turns repository flows into LiveData and StateFlow for the class menu screen and merges each
 * class with its badge counts. Selecting a class updates the repository and posts an event that
 * the fragment answers by going back.
 */
package app.zendavio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth3.AuthServiceUser
import app.auth4.AuthRepository
import app.badges.api.BadgesNotifier
import app.client.WardRepository
import app.di3.Event
import app.handlers.BaseViewModel
import classes.repository.ClassesRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ui.ClassMenuUi
import ui.WardMapper
import ui.WardUI

class ZendaVioViewModel(
    authRepository: AuthRepository,
    internal val roomsInfoRepository: WardRepository,
    internal val classesRepository: ClassesRepository,
    private val mapper: WardMapper,
    badgesNotifier: BadgesNotifier
) : BaseViewModel() {

    /**
     * Re-emits whenever classes or badges emit. The badgeCount is the sum over badges whose
     * classId matches the class: counts 2 and 3 give 5, and none gives 0.
     */
    val classesList: LiveData<List<ClassMenuUi>> = combine(classesRepository.classesFlow, badgesNotifier.badges) { classes, badges ->
        classes.map { classNavPost ->

            val badgesForClass = badges.filter { classNavPost.id == it.classId }

            ClassMenuUi(
                classId = classNavPost.id,
                className = classNavPost.className,
                badgeCount = badgesForClass.sumOf { it.count }
            )
        }
    }.asLiveData()

    val currentWard: LiveData<WardUI> = roomsInfoRepository.selectedWard
        .map { mapper.toWardUi(it) }
        .asLiveData()

    val currentUser: LiveData<AuthServiceUser> = authRepository.currentUserFlow.asLiveData()

    /**
     * Collecting starts at creation, and the value stays an empty list until the repository first
     * emits.
     */
    val wardsFlow: StateFlow<List<WardUI>> = roomsInfoRepository.wards
        .map { wards ->
            wards.map { ward ->
                mapper.toWardUi(ward)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    private val _events = MutableLiveData<Event<Any>>()
    val events: LiveData<Event<Any>>
        get() = _events

    fun selectClass(item: ClassMenuUi) {
        // If the current classes hold no matching id, the repository is left unchanged.
        classesRepository.classesFlow.value.firstOrNull { it.id == item.classId }?.let { classesRepository.selectClass(it) }
        // The event is posted even when no class matched.
        _events.value = Event(item)
    }
}
