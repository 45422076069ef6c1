/*
 * Holds the state the ward loaders share: the API, the user details, the ward list and the
 * selected ward. Each piece of state is a mutable flow paired with a read-only view.
 */
package app.client

import app.di3.EncryptedPreferences
import app.interceptors.RequestInterceptor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mapper.RoomsMapper
import app.rooms.RoomsUser
import app.rooms.Ward

class WardRepository(
    val clientId: Int,
    val api: ClientApi,
    val mapper: RoomsMapper,
    val roomsRequestInterceptor: RequestInterceptor,
    val sharedPreferencesManager: EncryptedPreferences,
) {
    val detailsState = MutableStateFlow(RoomsUser())
    val details: StateFlow<RoomsUser> = detailsState

    val wardsState = MutableStateFlow(listOf<Ward>())
    val wards: StateFlow<List<Ward>> = wardsState

    val selectedWardState = MutableStateFlow(Ward())
    val selectedWard: StateFlow<Ward> = selectedWardState

    fun selectWard(ward: Ward) {
        // Reselecting an equal ward returns early, so the interceptor is not reset. Otherwise the
        // flow updates first and the interceptor then receives the new ward's userId.
        if(selectedWardState.value == ward) return
        selectedWardState.value = ward
        roomsRequestInterceptor.setWard(ward.userId)
    }
}
