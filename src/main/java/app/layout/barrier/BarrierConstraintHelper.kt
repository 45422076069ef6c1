/*
 * Extends ConstraintSet with one helper that removes a single side's connection for a view id; the
 * side is chosen by a Constraint value.
 */
package app.layout.barrier

import androidx.constraintlayout.widget.ConstraintSet

/**
 * Applies the anchor matching a [Constraint] side to the given id
 * (3 = top, 4 = bottom, 6 = start, 7 = end).
 */
class BarrierConstraintHelper : ConstraintSet() {

    /**
     * Only the chosen side is cleared, and the view's other sides and sizes stay in this set.
     * Changes take effect only once the set is applied to a layout.
     */
    fun applyConstraint(barrierId: Int, constraint: app.layout.barrier.Constraint) {
        when (constraint) {
            app.layout.barrier.Constraint.TOP -> clear(
                barrierId,
                3,
            )

            app.layout.barrier.Constraint.START -> clear(
                barrierId,
                6,
            )

            app.layout.barrier.Constraint.END -> clear(
                barrierId,
                7,
            )

            app.layout.barrier.Constraint.BOTTOM -> clear(
                barrierId,
                4,
            )
        }
    }
}
