/*
 * Wraps a SharedPreferences store named "SharedPrefs" whose keys are encrypted with AES256-SIV and
 * values with AES256-GCM, under a master key that is fetched or created when the store opens.
 * setAcceptTermsOfUse hands the store and the "accept_terms_of_use" key to f1_2.b, and
 * getStringOrEmpty reads strings from it.
 */
package app.di3

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.f1_2
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class EncryptedPreferences(application: Application) {
    @JvmField
    val prefs: SharedPreferences =
        EncryptedSharedPreferences.create("SharedPrefs",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), application.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)

    fun setAcceptTermsOfUse(accept:Boolean){
        f1_2.b(prefs, "accept_terms_of_use", accept)
    }

    companion object {
        // Reads a stored string, or an empty string when the key is absent; the last two arguments are ignored.
        @JvmStatic
        fun getStringOrEmpty(
            prefs: EncryptedPreferences,
            key: String, default:String?, mask: Int): String =
            prefs.prefs.getString(key, null).orEmpty()
    }
}
