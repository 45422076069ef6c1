/*
 * Feeds each animation frame either to a callback function (kind 0) or, for any other kind, to an
 * ExpandableTextView height. The height case needs an animator yielding Int values.
 */
package app.menu.schools

import android.animation.ValueAnimator
import com.branelor.core_ui.customviews.ExpandableTextView

class ViewAnimatorUpdateListener constructor(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationUpdate(animation: ValueAnimator) = when (kind) {
        0 -> (target as (ValueAnimator) -> Unit).invoke(animation)
        else -> (target as ExpandableTextView).setHeight(animation.animatedValue as Int)
    }
}
