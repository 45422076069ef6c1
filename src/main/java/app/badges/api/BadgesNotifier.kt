/*
 * Wraps BadgeRepository so that callers get its flows directly and start its suspend work as jobs
 * launched in a scope they supply.
 */
package app.badges.api

import app.badges.model.BadgeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class BadgesNotifier(val badgeRepository: BadgeRepository) {

    val badges: Flow<List<BadgeItem>> = badgeRepository.badges

    val badge: Flow<BadgeItem?> = badgeRepository.badge

    fun initSubscription(scope: CoroutineScope): Job {
        // The job stays active for the whole event loop, so cancelling it stops consumption; the
        // session is opened in this coroutine's own scope.
        return scope.launch {
            badgeRepository.initSubscription(this)
        }
    }

    fun resetBadge(
        classId: String,
        badgeType: String?,
        scope: CoroutineScope
    ): Job {

        // Runs on the IO dispatcher, logs any exception and discards the response, so a failed
        // reset never reaches the caller.
        return scope.launch(Dispatchers.IO) {
            try {
                badgeRepository.resetBadge(classId, badgeType)
            } catch (e: Exception) {
                om.d_2.c("Error Occurred", e)
            }
        }
    }
}
