package app.layout.barrier

import androidx.constraintlayout.widget.b_2

/**
 * Applies the anchor matching a [Constraint] side to the given id
 * (3 = top, 4 = bottom, 6 = start, 7 = end).
 */
class BarrierConstraintHelper : b_2() {

    fun applyConstraint(barrierId: Int, constraint: Constraint) {
        when (constraint) {
            Constraint.TOP -> c(
                barrierId,
                3,
            )

            Constraint.START -> c(
                barrierId,
                6,
            )

            Constraint.END -> c(
                barrierId,
                7,
            )

            Constraint.BOTTOM -> c(
                barrierId,
                4,
            )
        }
    }
}
