/*
 * Helpers that turn a null Long, Int or Boolean into 0 or false, plus a one-call SharedPreferences
 * string write that saves with apply, in the background.
 */
package app.extensions

import android.content.SharedPreferences

fun Long?.orZero(): Long = this ?: 0L

fun Int?.orZero(): Int = this ?: 0

fun Boolean?.orFalse(): Boolean = this ?: false

/** Stores a string under [key]. */
fun SharedPreferences.putString(key: String, value: String?) {
    edit().putString(key, value).apply()
}
