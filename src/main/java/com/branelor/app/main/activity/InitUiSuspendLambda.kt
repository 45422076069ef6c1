/*
 * Suspending block that feeds the main view model's event flow into a UiStateCollector and
 * suspends until that collection ends.
 */
package com.branelor.app.main.activity

import kotlinx.coroutines.CoroutineScope

class InitUiSuspendLambda(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mainViewModel.events.collect(UiStateCollector(activity))
    }
}
