/*
 * Turns badge JSON into BadgeItem lists and builds the message that starts a badge subscription.
 * parseBadges expands a JSON map of counts into items. parseSubscriptionBadge reads one pushed
 * update, whose counts sit in a JSON string nested inside the payload, so it parses twice.
 * buildSubscriptionRequest writes the JSON that opens the subscription. The class keeps no state,
 * and each call creates its own Gson instance or writer.
 */
package app.badges.subscriptions

import androidx.lifecycle.j_2
import app.badges.model.BadgeItem
import com.branelor.badges.remote.models.BadgeDTO
import com.branelor.badges.remote.models.SubscriptionBadges
import com.branelor.badges.remote.models.SubscriptionPayload
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID
import com.apollographql.apollo.api.internal.json.JsonWriter
import okio.Buffer

class BadgeParser {

    fun parseBadges(mergeResult : Any?) : List<BadgeItem>{
        // Only a String is parsed; any other value, null included, yields an empty list.
        when(mergeResult){
            is String -> {
                val badges: MutableList<BadgeItem> = mutableListOf()
                val badgesMap = Gson()
                    .fromJson<Map<String, BadgeDTO>>(
                        mergeResult.orEmpty(),
                        object : TypeToken<Map<String?, BadgeDTO?>?>() {}.type
                    )

                // Each map entry yields three items in the order classwork, messages, stream, all
                // keyed by the entry's key, so a map with two keys gives six items.
                badgesMap.forEach { entry ->
                    badges.add(BadgeItem(entry.value.classwork,entry.key,BadgeItem.BadgeTypes.CLASSWORK_ASSIGNMENT))
                    badges.add(BadgeItem(entry.value.messages,entry.key,BadgeItem.BadgeTypes.MESSAGES))
                    badges.add(BadgeItem(entry.value.stream,entry.key,BadgeItem.BadgeTypes.STREAM))
                }
                return badges
            }
            else -> return emptyList()
        }

    }

    fun parseSubscriptionBadge(message: String?): BadgeItem? {
        val subscriptionPayload =
            Gson().fromJson(
                message,
                SubscriptionPayload::class.java
            )

        var badgeItem: BadgeItem? = null

            val badgeStringData =
                subscriptionPayload?.data?.userBadges

            // userBadges.data is itself a JSON string, so it goes through Gson a second time to
            // reach the counts.
            val subscriptionBadges =
                Gson().fromJson(
                    badgeStringData?.data,
                    SubscriptionBadges::class.java
                )


        // The badge type string picks which count field is read. A missing payload, missing
        // userBadges, or a type other than these three gives null. A missing classId becomes an
        // empty string.
        badgeItem = when (badgeStringData?.badgeType) {
            "messages" -> {
                BadgeItem(
                    j_2.z(subscriptionBadges?.messages),
                    badgeStringData.classId ?: "",
                    BadgeItem.BadgeTypes.MESSAGES
                )
            }

            "stream" -> {
                BadgeItem(
                    j_2.z(subscriptionBadges?.stream),
                    badgeStringData.classId ?: "",
                    BadgeItem.BadgeTypes.STREAM
                )
            }
            "classwork" -> {
                BadgeItem(
                    j_2.z(subscriptionBadges?.classwork),
                    badgeStringData.classId ?: "",
                    BadgeItem.BadgeTypes.CLASSWORK_ASSIGNMENT
                )
            }
            else -> {
                null
            }
        }
        return badgeItem
    }

    fun buildSubscriptionRequest(
        clientId: String,
        userId: String,
        authToken: String?,
        subscriptionHost: String?,
        uuid: UUID
    ): String {
        val jsonString = Buffer()
        // use closes the writer before the buffer is read at the end of the method.
        JsonWriter.of(jsonString).use { jsonWriter ->
            jsonWriter.beginObject()
            jsonWriter.name("id").value(uuid.toString())
            jsonWriter.name("type").value("start")
            jsonWriter.name("payload").beginObject()
            jsonWriter.name("extensions").beginObject()
            jsonWriter.name("authorization").beginObject()
            jsonWriter.name("host").value(subscriptionHost)
            jsonWriter.name("Authorization").value(authToken)
            // Closes authorization and then extensions, so query and data below are written inside
            // payload.
            jsonWriter.endObject()
                .endObject()
            // data repeats the query together with its variables as one JSON-encoded string, and
            // the writer escapes it again as a plain string value.
            jsonWriter.name("query")
                .value("subscription onUpdateUserBadges(\$userId: String!, \$clientId: String!) {  onUpdateUserBadges(user_id: \$userId, client_id: \$clientId) {    badges\n    class_id\n    badge_type\n    __typename\n  }\n}\n")
                .name("data")
                .value("{\"query\":\"subscription onUpdateUserBadges(\$userId: String!, \$clientId: String!) {\\n  onUpdateUserBadges(user_id: \$userId, client_id: \$clientId) {\\n    badges\\n    class_id\\n    badge_type\\n    __typename\\n  }\\n}\\n\",\"variables\":{\"clientId\":\"$clientId\",\"userId\":\"$userId\"}}")

            // Closes payload, then the root object.
            jsonWriter.endObject()
            jsonWriter.endObject()
        }

        return jsonString.readUtf8()
    }
}
