/*
 * Builds and caches one ApolloClient for the badge API, and rebuilds it when the token from
 * AuthRepository differs from the last one seen. The HTTP endpoint comes from the url provider.
 * The subscription WebSocket endpoint is derived from that URL by text substitution, and both use
 * the given OkHttpClient.
 */
package app.badges.api

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport
import javax.inject.Provider
import okhttp3.OkHttpClient
import app.auth4.AuthRepository
import app.api.scalars.ScalarType as CustomType

class ApolloClientProvider(
    private val url: Provider<String>,
    private val okHttpClient: OkHttpClient,
    private val authRepository: AuthRepository
) {
    private var _client: ApolloClient? = null
    /**
     * Set at construction, so the first getClient call builds a client because _client is still
     * null, not because the token changed.
     */
    private var lastToken = authRepository.getAuthToken()

    // The client is rebuilt whenever the auth token changes
    fun getClient(): ApolloClient {
        if (_client == null || lastToken != authRepository.getAuthToken()) {
            val temp = url.get().replace("https", "wss")
                .replace("appsync-api", "appsync-realtime-api")
            lastToken = authRepository.getAuthToken()
            om.d_2.b(temp)
            _client = ApolloClient.builder()
                .serverUrl(url.get())
                .subscriptionTransportFactory(
                    WebSocketSubscriptionTransport.Factory(temp, okHttpClient)
                )
                .addCustomTypeAdapter(CustomType.AWSJSON, AwsJsonStringAdapter())
                .okHttpClient(okHttpClient)
                .build()
        }

        return _client as ApolloClient
    }

    /**
     * AWSJSON values are decoded with toString of their raw value and encoded as GraphQL strings,
     * so JSON payloads stay unparsed text in both directions.
     */
    class AwsJsonStringAdapter : CustomTypeAdapter<String> {
        override fun decode(value: CustomTypeValue<*>): String {
            return value.value.toString()
        }

        override fun encode(value: String): CustomTypeValue<*> {
            return CustomTypeValue.GraphQLString(value)
        }
    }
}
