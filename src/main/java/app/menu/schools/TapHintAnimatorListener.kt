/*
 * Reveals the hint text when the tap animation starts by widening it to 32 dp converted to pixels
 * and making it visible. hideTapHint in the fragment hides it again with GONE. Repeat, end and
 * cancel do nothing.
 */
package app.menu.schools

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.handlers.dpToPx

class TapHintAnimatorListener(private val fragment: SchoolsMenuFragment) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) = Unit

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationStart(animator: Animator) = with(fragment) {
        binding.subtitleText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = dpToPx(32)
        }
        binding.subtitleText.setVisibility(View.VISIBLE)
    }
}
