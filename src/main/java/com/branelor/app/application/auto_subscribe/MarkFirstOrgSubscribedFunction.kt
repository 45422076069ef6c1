/*
 * Records in the worker's encrypted preferences that the first organization's push groups were
 * subscribed, ignoring the count argument.
 */
package com.branelor.app.application.auto_subscribe

import androidx.core.content.edit

class MarkFirstOrgSubscribedFunction(
    private val worker: AutoSubscribeWorker
) : suspend (Int) -> Unit {

    override suspend fun invoke(count: Int) {
        worker.preferences.prefs.edit { putBoolean("subscribed_to_first_org_push_groups", true) }
    }
}
