/*
 * Waits for a registered notification device, loads secondary organizations without forcing a
 * fetch, and passes successful results, with the device id and this worker, through ListMapFlow
 * and NotificationFlatMapLatest. Helper function objects read the injected repositories and
 * preferences through that worker reference. The work ends at the first value that leaves the
 * chain.
 */
package com.branelor.app.application.auto_subscribe

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.di3.EncryptedPreferences
import app.di3.Resource
import injection.LiveFeedModule
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import notifications3.NotificationsRepository as NotificationGroupsRepository
import app.factories.usecase.OrganizationRepository
import app.factories.usecase.SecondaryOrganizationsResource
import app.galrorix.SchoolNotificationRepository
import app.models.SchoolsModel

class AutoSubscribeWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var organizationRepository: OrganizationRepository

    @Inject
    lateinit var schoolAppRepository: SchoolNotificationRepository

    @Inject
    lateinit var notificationsRepository: NotificationGroupsRepository

    @Inject
    lateinit var preferences: EncryptedPreferences

    init {
        // Injection must run here, before doWork, because the lateinit fields throw if they are
        // read while unset.
        LiveFeedModule.inject(this, context)
    }

    override suspend fun doWork(): Result = coroutineScope {
        try {
            // Through flatMapLatest, each newly emitted device id cancels the organization loading
            // started for the previous id.
            schoolAppRepository.notificationDevice
                .filterNotNull()
                // Until the device is registered, it has no id (-1).
                .filter { it.defaultDeviceId != -1L }
                .map { it.defaultDeviceId }
                .flatMapLatest { deviceId ->
                    val organizations = SecondaryOrganizationsResource(
                        organizationRepository,
                        alwaysFetch = false
                    )
                        .flow
                        .filterIsInstance<Resource.ResourceSuccess<List<SchoolsModel>>>()
                    ListMapFlow(organizations)
                        .transformLatest(NotificationFlatMapLatest(this@AutoSubscribeWorker, deviceId))
                }
                .first()
            // Reached once the first value has passed the chain, after which first() cancels the
            // upstream flows.
            Result.success()
        } catch (e: Exception) {
            // Any exception, including NoSuchElementException if the chain completes empty, ends
            // the work as a failure, which WorkManager does not retry.
            Result.failure()
        }
    }
}
