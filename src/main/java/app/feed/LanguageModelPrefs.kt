/*
 * Language record with an id, a name and a code, where id defaults to -1.
 */
package app.feed

data class LanguageModelPrefs(
    val id: Long = -1L,
    val name: String = "",
    val code: String = ""
)
