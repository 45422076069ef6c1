package app.preferences

import app.di3.EncryptedPreferences

/** The stored string for [key], or an empty string when none is stored. */
fun EncryptedPreferences.readStringOrEmpty(key: String): String =
    EncryptedPreferences.getStringOrEmpty(this, key, null, 0)
