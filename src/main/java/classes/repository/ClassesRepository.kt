package classes.repository

import app.auth4.AuthRepository
import app.classes.mapper.ClassesMapper
import app.classes.model.ClassModel
import app.classes.model.RoomsSectionModel
import app.di3.Event
import app.network.RequestInterceptor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ClassesRepository(
    authRepository: AuthRepository,
    private val roomsRequestInterceptor: RequestInterceptor,
    val classesApi: ClassesTeachersApi,
    val classesMapper: ClassesMapper
) {
    val classesByWard = mutableMapOf<String, List<ClassModel>>()

    private val selectedClassState = MutableStateFlow(emptyClass)
    val selectedClassFlow: StateFlow<Event<ClassModel>> = selectedClassState

    val classes = MutableStateFlow(emptyList<ClassModel>())
    val classesFlow: StateFlow<List<ClassModel>> = classes

    private var classTypes = buildClassTypes()

    private val selectedTypeState = MutableStateFlow(classTypes.first())
    val selectedTypeFlow: StateFlow<RoomsSectionModel> = selectedTypeState

    fun buildClassTypes(): List<RoomsSectionModel> {
        classTypes = listOf(
            RoomsSectionModel(type = 4),
            RoomsSectionModel(type = 2),
            RoomsSectionModel(type = 3),
            RoomsSectionModel(type = 1),
            RoomsSectionModel(type = 5)
        )
        return classTypes
    }

    fun publishClasses(list: List<ClassModel>) {
        classes.value = list
        if (list.isNotEmpty()) {
            selectClass(list.first())
        }
    }

    fun selectClass(newClass: ClassModel) {
        if (selectedClassState.value.value != newClass) {
            roomsRequestInterceptor.classId = newClass.id
            selectType(4)
            selectedClassState.value = Event(classesFlow.value.first { it.id == newClass.id })
        }
    }

    fun selectType(type: Int) {
        if (type != selectedTypeState.value.type) {
            selectedTypeState.value = classTypes.first { it.type == type }
        }
    }
    companion object {
        val emptyClass = Event(ClassModel())
    }
}
