/*
 * Contract for badge state: two observable flows, a call that loads badges and keeps them live, a
 * call that stops that, and a reset mutation.
 */
package app.badges.api

import app.badges.model.BadgeItem
import com.apollographql.apollo.api.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface BadgeRepository {

    val badges: StateFlow<List<BadgeItem>>

    val badge: StateFlow<BadgeItem?>

    fun disconnect()

    suspend fun initSubscription(scope: CoroutineScope)

    suspend fun resetBadge(classId: String, badgeType: String?): Response<ResetBadgeCountMutation.Data>

}
