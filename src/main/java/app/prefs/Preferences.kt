package app.prefs

import app.di3.EncryptedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Session flags read from the encrypted preferences.
 */
class Preferences(private val encryptedPreferences: EncryptedPreferences) {

    /** True while a signed-in session token is stored. */
    val isLoggedIn: StateFlow<Boolean>
        get() = MutableStateFlow(!encryptedPreferences.prefs.getString("id_token", null).isNullOrEmpty())
}
