/*
 * Builds the menu entries for the selected class and keeps their badge counts current. The
 * selected-class flow and the badge notifier flow are combined, so a change in either rebuilds the
 * whole list. For each class type the first badge that matches both the selected class id and that
 * room type is looked up, and its count, if any, is passed to the menu factory. The result is
 * exposed as LiveData.
 */
package app.classsection.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.j_2
import androidx.lifecycle.MutableLiveData
import app.badges.api.BadgesNotifier
import app.badges.model.BadgeItem.BadgeTypes.ATTENDANCE
import app.badges.model.BadgeItem.BadgeTypes.CLASSWORK_ASSIGNMENT
import app.badges.model.BadgeItem.BadgeTypes.GRADES
import app.badges.model.BadgeItem.BadgeTypes.MESSAGES
import app.badges.model.BadgeItem.BadgeTypes.STREAM
import app.classes.menu.ClassSectionMenuFactory
import app.classes.model.RoomSectionModelType as RoomTypes
import app.di3.Event
import app.handlers.BaseViewModel
import classes.repository.ClassesRepository
import kotlinx.coroutines.flow.combine

class ClassSectionMenuViewModel(
    @JvmField val classesRepository: ClassesRepository,
    private val mapper: ClassSectionMenuFactory,
    private val badgesNotifier: BadgesNotifier
) : BaseViewModel() {

    @JvmField val mutableBadges: MutableLiveData<Event<Any>> = MutableLiveData<Event<Any>>()
    val badges: LiveData<Event<Any>> = mutableBadges


    /**
     * combine emits only after both flows have produced a value, and then again on every later
     * value from either.
     */
    var roomsSectionList = combine(
        classesRepository.selectedClassFlow,
        badgesNotifier.badges,
    ) { selectedClass, badges2 ->

        classesRepository.buildClassTypes().map { type ->
            mapper.createMenu(
                type,
                j_2.z(
                    badges2.find {
                        // Example: with selected class c1 and badges STREAM for c1 with count 3
                        // and MESSAGES for c2 with count 5, the STREAMS entry gets 3 and the
                        // MESSAGES entry finds no badge.
                        it.classId == selectedClass.content?.id &&
                            type.type == when (it.badgeType) {
                                STREAM -> RoomTypes.STREAMS
                                CLASSWORK_ASSIGNMENT -> RoomTypes.CLASSWORK
                                MESSAGES -> RoomTypes.MESSAGES
                                // Grades and attendance badges map to null rather than to a room
                                // type. The when has no else branch, so a new badge type will not
                                // compile until it is mapped here.
                                GRADES -> null
                                ATTENDANCE -> null
                            }
                    }?.count
                )
            )
        }
    }.asLiveData()

}
