/*
 * Immutable model of one score line, with a flag marking the primary line.
 */
package app.providers2

data class AthleticsScoreLineUI(
    val id: String,
    val isPrimary: Boolean,
    val text: String
)
