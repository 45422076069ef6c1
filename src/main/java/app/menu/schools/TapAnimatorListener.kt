/*
 * Loops the tap hint: each animation end asks the fragment to start it again, which happens only
 * while its checks pass.
 */
package app.menu.schools

import android.animation.Animator

class TapAnimatorListener(private val fragment: SchoolsMenuFragment) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) = fragment.startTapAnimation()

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit
}
