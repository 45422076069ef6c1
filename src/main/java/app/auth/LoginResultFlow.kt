/*
 * Passes on a login result flow minus its loading values, so each collector sees only finished
 * results in upstream order.
 */
package app.auth

import app.auth3.AuthTokenInfo
import app.di3.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

class LoginResultFlow(
    private val upstream: Flow<Resource<AuthTokenInfo>>
) : Flow<Resource<AuthTokenInfo>> {
    override suspend fun collect(collector: FlowCollector<Resource<AuthTokenInfo>>) {
        upstream
            .filter { it !is Resource.ResourceLoading }
            .collect(collector)
    }
}
