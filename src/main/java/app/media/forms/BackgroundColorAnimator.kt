/*
 * Feeds each animated value of a ValueAnimator, read as an Int color, into the background of the
 * fragment's status message container on every frame.
 */
package app.media.forms

import android.animation.ValueAnimator
import app.binding.forms.FormsFragmentBinding
import com.branelor.media.forms.ui.FormsFragment

class BackgroundColorAnimator(private val formsFragment: FormsFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        (formsFragment.requireBinding() as FormsFragmentBinding).statusMessageContainer.setBackgroundColor(valueAnimator.animatedValue as Int)
    }
}
