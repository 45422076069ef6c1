/*
 * Holds an id and a reason type, both mutable and empty by default.
 */
package participants

data class FlagMessageForm(
    var id: String = "",
    var reasonType: String = ""
)
