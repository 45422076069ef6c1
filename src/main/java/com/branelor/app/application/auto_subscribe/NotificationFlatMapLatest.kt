/*
 * For one org, waits for the first successful notification-group list, keeps that org's groups,
 * subscribes each in turn and emits the final count once all are done, as a suspend function
 * object taking a collector and the org.
 */
package com.branelor.app.application.auto_subscribe

import notifications3.NotificationsRepositoryWrapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import app.models.SchoolsModel

class NotificationFlatMapLatest(
    private val autoSubscribeWorker: AutoSubscribeWorker,
    private val userId: Long
) : suspend (FlowCollector<Long>, SchoolsModel) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>, firstOrg: SchoolsModel) {
        // first() suspends until a success arrives, because SuccessFilterFlow2 drops every other
        // resource before the org filter sees it.
        val groups = SubscriptionFilterFlow(
            SuccessFilterFlow2(
                NotificationsRepositoryWrapper(autoSubscribeWorker.notificationsRepository)
                    .notificationGroups
            ),
            firstOrg
        ).first()

        // Subscribes to each group of the org while keeping a running count
        collector.emitAll(
            groups.asFlow()
                .scan(0, SubscribeGroupsFunction(autoSubscribeWorker, userId))
                .filter { subscribedCount -> subscribedCount == groups.size }
                .onEach(MarkFirstOrgSubscribedFunction(autoSubscribeWorker))
                .map { subscribedCount -> subscribedCount.toLong() }
        )
    }
}
