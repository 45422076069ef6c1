/*
 * Fetches one client's settings and copies its endpoint URLs and a flagged-messages switch into
 * encrypted preferences. The stored preferences are the real result, so both mapping hooks return
 * a bare placeholder object.
 */
package app.client

import androidx.lifecycle.j_2
import app.network.dto.DNSSettingsDTO as DnsSettingsDto
import app.fetch.NetworkBoundResource
import retrofit2.Response

class ClientSettingsSaver(
    private val repository: WardRepository,
    private val clientId: String
): NetworkBoundResource<Any, Any?, DnsSettingsDto>() {

    override suspend fun fetchCloud(): Response<DnsSettingsDto> {
        return repository.api.getClientSettings(clientId)
    }

    override fun fromCloud(item: DnsSettingsDto?): Any {
        val dnsSettings = item as DnsSettingsDto?
        repository.sharedPreferencesManager.run {
            // Each key gets its own edit and apply. A null response or field stores an empty
            // string, which replaces any earlier value.
            prefs.edit().putString("chat_url", dnsSettings?.chatBaseUrl.orEmpty()).apply()
            prefs.edit().putString("badges_url", dnsSettings?.badgesHttpsUrl.orEmpty()).apply()
            prefs.edit().putString("ws_chat_url", dnsSettings?.lmsChatWebsocketsUrl.orEmpty()).apply()
            prefs.edit().putString("ws_badges_url", dnsSettings?.badgesWssUrl.orEmpty()).apply()

            prefs.edit().putBoolean(
                "is_flagged_messages_active", j_2.C(dnsSettings?.isFlaggedMessagesActive)
            ).apply()
        }
        // Callers get nothing useful back and must read the stored keys instead.
        return Any()
    }

    override fun fromDisk(data: Any?): Any {
        return Any()
    }
}
