/*
 * Wraps string settings by key; DEFAULT holds an empty map.
 */
package app.settings3

class SettingsMap(
    val values: Map<String, String>
) {
    companion object {
        val DEFAULT = SettingsMap(mapOf())
    }
}
