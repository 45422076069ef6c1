package app.layout.barrier

/** The side of a view a barrier constraint is applied to. */
enum class Constraint {
    TOP,
    START,
    END,
    BOTTOM
}
