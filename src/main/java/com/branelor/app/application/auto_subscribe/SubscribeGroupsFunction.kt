package com.branelor.app.application.auto_subscribe

import app.di3.Resource
import app.notifications.model.NotificationGroup
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SubscribeGroupsFunction(
    private val worker: AutoSubscribeWorker,
    private val deviceId: Long
) : suspend (Int, NotificationGroup) -> Int {

    // Subscribes the device to the group and adds one to the running count
    // as soon as the request has left the loading state.
    override suspend fun invoke(count: Int, group: NotificationGroup): Int {
        // Any non-loading result counts, error results included. If the flow ends with only
        // loading values, first() throws NoSuchElementException.
        val subscribed = worker.notificationsRepository.toggleNotificationGroup(
            notificationGroupName = group.name.orEmpty(),
            groupId = group.id,
            studentId = deviceId,
            enabled = true
        )
            .filter { it !is Resource.ResourceLoading }
            .map { 1 }
            .first()
        // Example: a count of 2 becomes 3.
        return subscribed + count
    }
}
