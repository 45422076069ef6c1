/*
 * Holds one line of score text with an id and a primary flag.
 */
package app.athletics.scores

data class AthleticsScoreLine(

    val id: String,

    val isPrimary: Boolean,
    val text: String

)
