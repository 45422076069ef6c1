/*
 * Adapts an untyped flow of lists into a flow of school models. Collecting it collects the source
 * once, and a private collector maps each value through the repository mapper before passing it
 * on.
 */
package app.factories.usecase

import app.models.SchoolsModel
import app.school.model.SchoolEntitySections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedSchoolsFlow(
    private val sourceFlow: Flow<List<*>>,
    private val repository: OrganizationRepository
) : Flow<List<SchoolsModel>> {
    override suspend fun collect(collector: FlowCollector<List<SchoolsModel>>) {
        sourceFlow.collect(SchoolsFlowCollector(collector, repository))
    }

    private class SchoolsFlowCollector(
        private val collector: FlowCollector<List<SchoolsModel>>,
        private val repository: OrganizationRepository
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // The cast checks only that the value is a List, because element types are erased. Any
            // other value throws ClassCastException here.
            collector.emit(repository.mapper.mapFeeds(value as List<SchoolEntitySections>))
        }
    }
}
