/*
 * Loads a user's badges with a GraphQL query and publishes them to the list flow, then keeps them
 * current over a socket session. Each pushed badge goes to the single-badge flow and replaces the
 * matching list entry. initSubscription must run before disconnect can send its stop command,
 * because it creates the session and the subscription id. resetBadge stands apart and only uses
 * the shared client and ids.
 */
package app.badges.api

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.branelor.badges.remote.models.BadgeSubscriptionDisconnectCommand
import com.branelor.badges.remote.models.SubscriptionInit
import com.google.gson.Gson
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.socket.SocketSession
import app.badges.model.BadgeItem
import app.badges.subscriptions.BadgeParser
import app.realtime.SubscriptionFactory
import app.auth4.AuthRepository

class BadgeRepositoryImpl(
    private val clientProvider: ApolloClientProvider,
    clientId: Int,
    private val authRepository: AuthRepository,
    private val connectionFactory: SubscriptionFactory,
    private val badgeMapper: BadgeParser
) : BadgeRepository {

    private var subscription: SocketSession? = null
    private var subscriptionId: UUID? = null

    private val _badges = MutableStateFlow<List<BadgeItem>>(listOf())
    override val badges = _badges.asStateFlow()

    private val _badge = MutableStateFlow<BadgeItem?>(null)
    override val badge = _badge.asStateFlow()

    /**
     * Shadows the constructor parameter with a URN string, so a clientId of 7 becomes the fixed
     * prefix followed by 7. This string is what the query, the mutation and the subscription
     * request send.
     */
    private val clientId = "urn:branelor:global:sso:client:" + clientId

    override suspend fun resetBadge(classId: String, badgeType: String?): Response<ResetBadgeCountMutation.Data> {
        val client = clientProvider.getClient()
        return client
            .mutate(
                ResetBadgeCountMutation(
                    user_id = authRepository.sso.value,
                    client_id = clientId,
                    class_id = classId,
                    badge_type = badgeType!!
                )
            )
            .await()
    }

    override suspend fun initSubscription(scope: CoroutineScope) {
        // A failed query (ApolloException) and a response with no data both give an empty list.
        val badges = try {
            val client = clientProvider.getClient()

            val query = client.query(
                UserBadgesQuery(
                    user_id = authRepository.sso.value,
                    client_id = clientId
                )
            ).await()

            query.data?.let {
                badgeMapper.parseBadges(it.getUserBadges?.badges)
            } ?: listOf()
        } catch (e: ApolloException) {
            listOf()
        }

        // Published before the socket opens, so collectors get the query result even if the live
        // phase later fails.
        _badges.value = badges

        try {
            subscription = connectionFactory.createSubscription(scope)
            subscription?.let { session ->
                val subscriptionInit = Gson().toJson(
                    SubscriptionInit()
                )
                // Post-processes the Gson text: it removes each literal backslash-backslash-n and
                // turns each literal backslash-backslash-u003d into an equals sign.
                val request = subscriptionInit.replace("\\\\n", "").replace(
                    "\\\\u003d",
                    "="
                )
                session.send(request)

                // A fresh id for each initSubscription call. The request below carries it, and
                // disconnect later sends it in the stop command.
                subscriptionId = UUID.randomUUID()

                // If connectionFactory.url is null, URL("") throws and control goes to the outer
                // catch, so no events are consumed.
                subscription?.send(
                    badgeMapper.buildSubscriptionRequest(
                        clientId,
                        authRepository.sso.value,
                        authRepository.getAuthToken(),
                        URL(connectionFactory.url ?: "").host ?: "",
                        subscriptionId!!)
                )
            }

            // consumeEach suspends until the session's channel closes, so initSubscription does
            // not return while the subscription is live.
            subscription?.events?.consumeEach { result ->
                result.exception?.let {
                    om.d_2.c("Error Occurred", it)
                } ?: run {
                    result.message?.let { content ->
                        content.body?.let { message ->
                            try {
                                // A parse exception is logged and the loop keeps running, so one
                                // bad message does not end the subscription.
                                val badge = badgeMapper.parseSubscriptionBadge(message)
                                _badge.value = badge

                                // Replaces only entries with the same badgeType and classId. For
                                // example, a pushed badge for class A and type T swaps out the
                                // existing A/T entry. A badge with no match is not added, and a
                                // null badge leaves the list unchanged while _badge still becomes
                                // null.
                                _badges.value = _badges.value.map {
                                    if (badge != null && it.badgeType == badge.badgeType && it.classId == badge.classId)
                                        badge
                                    else
                                        it
                                }
                            } catch (e: Exception) {
                                om.d_2.c(e.message.toString())
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Failures in the socket phase are only logged, and _badges keeps whatever the query
            // produced.
            om.d_2.c("Error Occurred", e)
        }
    }

    /**
     * Sends the stop command only when both an id and a session exist. The session is released and
     * cleared either way, so a second call sends nothing.
     */
    override fun disconnect() {
        subscriptionId?.let { subscriptionId ->
            subscription?.let { session ->
                val message = Gson().toJson(
                    BadgeSubscriptionDisconnectCommand(
                        id = subscriptionId.toString()
                    )
                )
                session.send(message)
            }
        }
        subscription?.release()
        subscription = null
    }
}
