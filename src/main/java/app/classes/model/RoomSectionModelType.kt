package app.classes.model

/** The sections of a class in the rooms mode, in the order of the class menu's tabs. */
enum class RoomSectionModelType {
    /**
     * Keep this order: it follows the class menu's tabs, and moving a constant changes its
     * ordinal.
     */
    MESSAGES,
    CLASSWORK,
    MATERIALS,
    STREAMS,
    INFO,
    BEHAVIOR
}
