/*
 * Fetches the subscriptions of the repository's client and maps the reply into a Subscription
 * whose fields are never null.
 */
package app.auth4

import com.branelor.auth.provider.repository.models.SubscriptionDTO
import app.auth3.Subscription
import app.auth3.SubscriptionItem
import app.fetch.NetworkBoundResource
import retrofit2.Response

class SubscriptionsSource(
    private val repository: AuthRepository
) : NetworkBoundResource<Subscription, Subscription, SubscriptionDTO>() {

    /**
     * Every missing field gets a default. A null DTO yields an empty type, id 0 and an empty list,
     * and an entry with null name and null mobileEnabled becomes a SubscriptionItem with an empty
     * name and false.
     */
    override fun fromCloud(item: SubscriptionDTO?): Subscription {
        return Subscription(
            type = item?.type.orEmpty(),
            id = item?.id ?: 0,
            subscriptions = item?.subscriptions?.map {
                SubscriptionItem(
                    name = it.name.orEmpty(),
                    mobileEnabled = it.mobileEnabled ?: false
                )
            } ?: emptyList()
        )
    }

    override fun fromDisk(item: Subscription?): Subscription {
        return item ?: Subscription()
    }

    override suspend fun fetchCloud(): Response<SubscriptionDTO> {
        return repository.api.fetchSubscriptions(repository.clientId)
    }

    override fun isFetchAllowed(): Boolean {
        return false
    }
}
