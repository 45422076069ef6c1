/*
 * Passes on only the upstream resources that are ResourceSuccess, unchanged, by wrapping the
 * downstream collector; every other kind is dropped.
 */
package com.branelor.app.application.auto_subscribe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.di3.Resource
import app.notifications.model.NotificationGroup

class SuccessFilterFlow2(
    private val upstream: Flow<Resource<List<NotificationGroup>>>
) : Flow<Resource<List<NotificationGroup>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<NotificationGroup>>>) {
        upstream.collect(SuccessFilterCollector(collector))
    }

    private class SuccessFilterCollector(
        private val collector: FlowCollector<Resource<List<NotificationGroup>>>
    ) : FlowCollector<Resource<List<NotificationGroup>>> {
        override suspend fun emit(value: Resource<List<NotificationGroup>>) {
            // Dropped values produce no emission, so a downstream first() keeps waiting until a
            // success arrives.
            if (value is Resource.ResourceSuccess) {
                collector.emit(value)
            }
        }
    }

}
