package androidx.lifecycle

import android.content.SharedPreferences

/**
 * The app's preference-writing helper.
 */
object f1_2 {
    /** Stores a flag under [key]. */
    @JvmStatic
    fun b(prefs: SharedPreferences, key: String, value: Boolean) {
        // apply() writes to disk in the background; the new value is readable from prefs at once.
        prefs.edit().putBoolean(key, value).apply()
    }
}
