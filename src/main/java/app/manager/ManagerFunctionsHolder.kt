package app.manager

import android.app.Application
import android.content.Context

/**
 * The platform settings of this install: the main API's base URL, the client id and the district's
 * (parent organization's) id. They are stored in the "manager_functions" preferences; an install without
 * them uses the defaults the callers pass.
 */
class ManagerFunctionsHolder(application: Application) {

    /**
     * Read at each call, so a value stored later in this process is seen at once.
     */
    private val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Base URL of the main (media) API, ending in "/". */
    fun getUrl(): String = prefs.getString(KEY_URL, null) ?: DEFAULT_URL

    /** The client id, or [default] when none is set. */
    fun getString(default: String): String = prefs.getString(KEY_CLIENT_ID, null) ?: default

    /** The district's organization id, or [default] when none is set. */
    fun getNumber(default: Int): Int = prefs.getInt(KEY_PARENT_ORGANIZATION_ID, default)

    /** The install's platform token, or "" when none is set. */
    fun getToken(): String = prefs.getString(KEY_TOKEN, null) ?: ""

    /** The install's numeric platform value, or [default] when none is set. */
    fun getValue(default: Int): Int = prefs.getInt(KEY_VALUE, default)

    /**
     * These are the stored preference names; renaming one loses the value already stored under it.
     */
    companion object {
        const val PREFS_NAME = "manager_functions"
        const val KEY_URL = "url"
        const val KEY_CLIENT_ID = "client_id"
        const val KEY_PARENT_ORGANIZATION_ID = "parent_organization_id"
        const val KEY_TOKEN = "token"
        const val KEY_VALUE = "value"
        // Used only when no URL is stored; keeps the trailing "/" that getUrl promises.
        const val DEFAULT_URL = "https://api.portal.example/"
    }
}
