package app.ui.binding3

/** Supplies a value on request. */
interface m0_2 {
    /**
     * Unlike PermissionProvider.value, the result is declared non-null.
     */
    fun a(): Any
}
