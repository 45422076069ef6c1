package form

/** An option of a legacy form's choice field. */
data class FormItem(
    @JvmField val id: Long = 0L,
    @JvmField val name: String = ""
)
