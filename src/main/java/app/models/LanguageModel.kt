/*
 * Holds a language's id, name and code; the id defaults to -1.
 */
package app.models

data class LanguageModel(

    val id: Long = -1,

    val name: String = "",

    val code: String = ""

)
