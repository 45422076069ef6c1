package classinfo.ui

import app.classes.model.ClassModel
import app.di3.Event
import classes.repository.ClassesRepository
import kotlinx.coroutines.flow.StateFlow

/** The class chosen in the classes menu, which the class screens show. */
class CurrentClassUseCase(private val classesRepository: ClassesRepository) {

    /** The selected class, as the repository publishes it. */
    fun b(): StateFlow<Event<ClassModel>> = classesRepository.selectedClassFlow
}
