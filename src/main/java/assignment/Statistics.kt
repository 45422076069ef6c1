/*
 * Holds an assignment's submission counts as strings, each defaulting to empty.
 */
package assignment

data class Statistics(
    val totalAssigned: String = "",
    val totalSubmitted: String = "",
    val unreviewedSubmissionsCount: String = ""
)
