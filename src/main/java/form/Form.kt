package form

/** A legacy (v1) school form, rendered field by field by the forms screen. */
data class Form(
    @JvmField val id: Long = 0L,
    @JvmField val name: String = "",
    @JvmField val url: String = "",
    @JvmField val version: String = "",
    @JvmField val fields: List<FormField> = emptyList(),
    @JvmField val introTitle: String = "",
    @JvmField val introDescription: String = "",
    @JvmField val fontColor: String = ""
)
