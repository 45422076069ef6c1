/*
 * Holds the class-info screen state: class name, teacher list, and loading and empty-state flags,
 * each kept in a private MutableLiveData and exposed as read-only LiveData. On creation it starts
 * collecting classInfoUseCase() in viewModelScope on the injected dispatcher. Any result carrying
 * data is mapped through mapper.toClassInfo, which sets the name and teachers before both flags
 * are cleared. A full error only logs its code and raises the empty state again, leaving earlier
 * values in place.
 */
package classinfo.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.handlers.BaseViewModel
import classinfo.ui2.ClassInfoMapper
import classinfo.ui2.TeacherUI as TeacherUI2
import domain.ClassInfoUseCase
import domain.ClassInfoUseCase.ClassInfoResult
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ClassInfoViewModel(
    currentClass: CurrentClassUseCase,
    private val classInfoUseCase: ClassInfoUseCase,
    private val mapper: ClassInfoMapper,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    val currentClass = currentClass.b().asLiveData()

    private val className = MutableLiveData("")
    val classNameLive: LiveData<String> get() = className

    private val isLoading = MutableLiveData(false)
    val isLoadingLive: LiveData<Boolean> get() = isLoading

    private val isEmptyState = MutableLiveData<Boolean>()
    val isEmptyStateLive: LiveData<Boolean> get() = isEmptyState

    private val teachers = MutableLiveData<List<TeacherUI2>>(emptyList())
    val teachersLive: LiveData<List<TeacherUI2>> get() = teachers

    /**
     * The empty state is raised before the first result arrives, so the screen starts empty until
     * some data is mapped.
     */
    init {
        isLoading.value = false
        isEmptyState.value = true

        // Results are written with .value, which LiveData accepts only on the main thread, so the
        // injected dispatcher must run there.
        viewModelScope.launch(dispatcher) {
            classInfoUseCase().collect {
                when (it) {
                    is ClassInfoResult.Success -> {
                        mapper.toClassInfo(it.data).also { classInfo ->
                            className.value = classInfo.content
                            teachers.value = classInfo.teacherList
                            resetLoadingState()
                        }
                    }
                    is ClassInfoResult.ClassInfoSuccessTeachersFailure -> {
                        mapper.toClassInfo(it.data).also { classInfo ->
                            className.value = classInfo.content
                            teachers.value = classInfo.teacherList
                            Logger.log("Teachers endpoint error with code ${it.errorCode}")
                            resetLoadingState()
                        }
                    }
                    is ClassInfoResult.ClassInfoFailureTeachersSuccess -> {
                        mapper.toClassInfo(it.data).also { classInfo ->
                            className.value = classInfo.content
                            teachers.value = classInfo.teacherList
                            Logger.log("Class Info endpoint error with code ${it.errorCode})")
                            resetLoadingState()
                        }
                    }
                    is ClassInfoResult.ClassInfoError -> {
                        Logger.log("Something went wrong with code ${it.errorCode}")
                        isEmptyState.value = true
                        isLoading.value = false
                    }
                }
            }
        }
    }

    private fun resetLoadingState() {
        isEmptyState.value = false
        isLoading.value = false
    }
}
