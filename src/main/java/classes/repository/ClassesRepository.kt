/*
 * Holds the shared class state: the full class list, the selected class and the selected section
 * type as state flows, plus an in-memory map of class lists per ward. publishClasses replaces the
 * list and then selects its first class. selectClass points the request interceptor at the new
 * class, resets the section type to 4 and publishes the matching list entry. Section types are
 * numbered as enum ordinal plus one.
 */
package classes.repository

import app.auth4.AuthRepository
import app.classes.mapper.ClassesMapper
import app.classes.model.ClassModel
import app.classes.model.RoomSectionModelType
import app.classes.model.RoomsSectionModel
import app.di3.Event
import app.interceptors.RequestInterceptor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ClassesRepository(
    authRepository: AuthRepository,
    val roomsRequestInterceptor: RequestInterceptor,
    val classesApi: ClassesTeachersApi,
    val classesMapper: ClassesMapper
) {
    /**
     * Filled and read by ClassesDataSource, keyed by its cacheKey.
     */
    val classesByWard = mutableMapOf<String, List<ClassModel>>()

    val selectedClassState = MutableStateFlow(emptyClass)
    val selectedClassFlow: StateFlow<Event<ClassModel>> = selectedClassState

    val classes = MutableStateFlow(emptyList<ClassModel>())
    val classesFlow: StateFlow<List<ClassModel>> = classes

    /**
     * Must be declared before selectedTypeState, which reads its first entry during construction.
     */
    private var classTypes = buildClassTypes()

    /**
     * Starts at values()[3], which selectType calls type 4.
     */
    private val selectedTypeState = MutableStateFlow(classTypes.first())
    val selectedTypeFlow: StateFlow<RoomsSectionModel> = selectedTypeState

    /**
     * Needs at least five RoomSectionModelType constants. The order only sets the initial type,
     * because selectType searches by ordinal.
     */
    fun buildClassTypes(): List<RoomsSectionModel> {
        classTypes = listOf(
            RoomsSectionModel(type = RoomSectionModelType.values()[4 - 1]),
            RoomsSectionModel(type = RoomSectionModelType.values()[2 - 1]),
            RoomsSectionModel(type = RoomSectionModelType.values()[3 - 1]),
            RoomsSectionModel(type = RoomSectionModelType.values()[1 - 1]),
            RoomsSectionModel(type = RoomSectionModelType.values()[5 - 1])
        )
        return classTypes
    }

    fun publishClasses(list: List<ClassModel>) {
        classes.value = list
        // An empty list leaves the previous selection in place.
        if (list.isNotEmpty()) {
            selectClass(list.first())
        }
    }

    fun selectClass(newClass: ClassModel) {
        // The check uses equality, so choosing an equal class again keeps the current section
        // type.
        if (selectedClassState.value.content != newClass) {
            roomsRequestInterceptor.classId = newClass.id
            // Type 4 is values()[3], the same type the repository starts with.
            selectType(4)
            // The list is updated before this runs in publishClasses, so the entry is found there;
            // an id absent from the list throws NoSuchElementException.
            selectedClassState.value = Event(classesFlow.value.first { it.id == newClass.id })
        }
    }

    fun selectType(type: Int) {
        // For example, selectType(1) picks values()[0]. The current number emits nothing, and a
        // number with no entry throws NoSuchElementException.
        if (type != selectedTypeState.value.type.ordinal + 1) {
            selectedTypeState.value = classTypes.first { it.type.ordinal + 1 == type }
        }
    }
    companion object {
        val emptyClass = Event(ClassModel())
    }
}
