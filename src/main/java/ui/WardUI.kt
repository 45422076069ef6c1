/*
 * Display model for a ward: user id plus a combined display name.
 */
package ui

data class WardUI(
    val userId: String,
    val displayName: String,
)
