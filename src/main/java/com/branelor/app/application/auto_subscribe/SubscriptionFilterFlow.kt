/*
 * Narrows each upstream resource to the notification groups whose orgId matches the given school's
 * id, emitting one list per upstream value through a wrapping collector.
 */
package com.branelor.app.application.auto_subscribe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.models.SchoolsModel
import app.di3.Resource
import app.notifications.model.NotificationGroup

class SubscriptionFilterFlow(
    private val upstream: Flow<Resource<List<NotificationGroup>>>,
    private val schoolsModel: SchoolsModel
) : Flow<List<NotificationGroup>> {

    override suspend fun collect(collector: FlowCollector<List<NotificationGroup>>) {
        upstream.collect(SubscriptionFilterCollector(collector, schoolsModel))
    }

    private class SubscriptionFilterCollector(
        private val collector: FlowCollector<List<NotificationGroup>>,
        private val schoolsModel: SchoolsModel
    ) : FlowCollector<Resource<List<NotificationGroup>>> {
        override suspend fun emit(value: Resource<List<NotificationGroup>>) {
            // Null data counts as empty, so every upstream value yields an emission, possibly an
            // empty list.
            val groups = value.data.orEmpty().filter { group ->
                group.orgId == schoolsModel.id
            }
            collector.emit(groups)
        }
    }

}
