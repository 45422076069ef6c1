/*
 * Turns a JSON array text into a list of strings, yielding an empty list whenever Gson throws.
 */
package app.chat.dao

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {
    @JvmField
    val gson = Gson()

    fun parseStringList(value: String): List<String> {
        return try {
            gson.fromJson(value, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            emptyList()
        }
    }
}
