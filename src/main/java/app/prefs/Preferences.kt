package app.prefs

import android.content.SharedPreferences
import app.di3.EncryptedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Session flags read from the encrypted preferences.
 */
class Preferences(private val encryptedPreferences: EncryptedPreferences) {

    /**
     * Seeded with the stored token, so the flow holds the right value before any change fires.
     */
    private val loggedIn = MutableStateFlow(hasToken())

    // Held here: the preferences keep their listeners only weakly.
    private val tokenListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == null || key == "id_token") loggedIn.value = hasToken()
    }

    init {
        // A null key comes from clear() on newer Android versions, so the token is rechecked then
        // too.
        encryptedPreferences.prefs.registerOnSharedPreferenceChangeListener(tokenListener)
    }

    /** True while a signed-in session token is stored. */
    val isLoggedIn: StateFlow<Boolean>
        get() = loggedIn

    private fun hasToken() = !encryptedPreferences.prefs.getString("id_token", null).isNullOrEmpty()
}
