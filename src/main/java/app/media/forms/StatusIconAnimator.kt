/*
 * On every animation frame, sets the fragment's action button to a check icon with success text
 * when the status is a success, otherwise to an exclamation icon with error text. It also tints
 * the button's background with the animated Int color.
 */
package app.media.forms

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat
import app.binding.forms.FormsFragmentBinding
import app.di3.Resource
import com.branelor.media.forms.ui.FormsFragment
import com.branelor.southeastky.R

class StatusIconAnimator(private val formsFragment: FormsFragment, private val status: Resource<*>) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        with((formsFragment.requireBinding() as FormsFragmentBinding).actionButton) {
            // Any Resource that is not ResourceSuccess takes the error branch; icon and text are
            // set again on every frame even though status cannot change during the animation.
            val isSuccessIcon = (status is Resource.ResourceSuccess<*>)
            icon = ResourcesCompat.getDrawable(formsFragment.resources,
                    if (isSuccessIcon)
                        R.drawable.ic_check_off
                    else
                        R.drawable.ic_exclamation, null)
            text = formsFragment.resources.getString(if(isSuccessIcon) R.string.form_success else R.string.form_error)
            (formsFragment.requireBinding() as FormsFragmentBinding).actionButton.backgroundTintList = ColorStateList.valueOf(valueAnimator.animatedValue as Int)
        }
    }
}
