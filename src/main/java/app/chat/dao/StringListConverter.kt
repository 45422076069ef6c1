package app.chat.dao

import dm.j_2
import jm.a_2

class StringListConverter {
    private val gson = j_2()

    fun parseStringList(value: String): List<String> {
        return try {
            gson.d(value, object : a_2<List<String>>() {}.b)
        } catch (e: Exception) {
            emptyList()
        }
    }
}
