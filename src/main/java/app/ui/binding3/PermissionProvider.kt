package app.ui.binding3

/** Supplies a value on request. */
interface PermissionProvider {
    /**
     * May be null; callers must handle a missing value.
     */
    val value: Any?
}
