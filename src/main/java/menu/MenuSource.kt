/*
 * Pairs an optional key with an optional label, both null by default.
 */
package menu

class MenuSource(
    val key: String? = null,
    val label: String? = null
)
