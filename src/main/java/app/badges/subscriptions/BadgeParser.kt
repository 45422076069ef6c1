package app.badges.subscriptions

import androidx.lifecycle.j_2
import app.badges.model.BadgeItem
import com.branelor.badges.remote.models.BadgeDTO
import com.branelor.badges.remote.models.SubscriptionBadges
import com.branelor.badges.remote.models.SubscriptionPayload
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID
import qq.e_2
import t2.d_2

class BadgeParser {

    fun parseBadges(mergeResult : Any?) : List<BadgeItem>{
        when(mergeResult){
            is String -> {
                val badges: MutableList<BadgeItem> = mutableListOf()
                val badgesMap = Gson()
                    .fromJson<Map<String, BadgeDTO>>(
                        mergeResult.orEmpty(),
                        object : TypeToken<Map<String?, BadgeDTO?>?>() {}.type
                    )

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

            val subscriptionBadges =
                Gson().fromJson(
                    badgeStringData?.data,
                    SubscriptionBadges::class.java
                )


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
        val jsonString = e_2()
        d_2(jsonString).use { jsonWriter ->
            jsonWriter.d()
            jsonWriter.D("id").d0(uuid.toString())
            jsonWriter.D("type").d0("start")
            jsonWriter.D("payload").d()
            jsonWriter.D("extensions").d()
            jsonWriter.D("authorization").d()
            jsonWriter.D("host").d0(subscriptionHost)
            jsonWriter.D("Authorization").d0(authToken)
            jsonWriter.h()
                .h()
            jsonWriter.D("query")
                .d0("subscription onUpdateUserBadges(\$userId: String!, \$clientId: String!) {  onUpdateUserBadges(user_id: \$userId, client_id: \$clientId) {    badges\n    class_id\n    badge_type\n    __typename\n  }\n}\n")
                .D("data")
                .d0("{\"query\":\"subscription onUpdateUserBadges(\$userId: String!, \$clientId: String!) {\\n  onUpdateUserBadges(user_id: \$userId, client_id: \$clientId) {\\n    badges\\n    class_id\\n    badge_type\\n    __typename\\n  }\\n}\\n\",\"variables\":{\"clientId\":\"$clientId\",\"userId\":\"$userId\"}}")

            jsonWriter.h()
            jsonWriter.h()
        }

        return jsonString.C0()
    }
}
