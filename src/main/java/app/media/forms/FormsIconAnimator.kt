/*
 * Runs when the loading icon's animation ends and waits for the next error value. A loading value
 * restarts the animation; any other value tints the first toolbar icon from the primary color to
 * the success or error color over 300 ms and stops the drawable.
 */
package app.media.forms

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.branelor.media.forms.ui.FormsFragment
import com.branelor.southeastky.R
import app.di3.Resource

class FormsIconAnimator(
    private val fragment: FormsFragment,
    private val drawable: AnimatedVectorDrawable,
) : Animatable2.AnimationCallback() {

    override fun onAnimationEnd(drawableAnim: Drawable?) {
        val owner = fragment.viewLifecycleOwner
        // observe delivers the current value at once if error already holds one, so a request that
        // has already finished is handled on the first animation end.
        fragment.viewModel.error.observe(
            owner,
            object : Observer<Resource<*>> {
                override fun onChanged(status: Resource<*>) {
                    // Removed first, so each animation end reacts to a single value. After a
                    // restart the callback is still registered, so the next end adds a fresh
                    // observer.
                    fragment.viewModel.error.removeObserver(this)
                    if (status is Resource.ResourceLoading<*>) {
                        drawable.start()
                        return
                    }

                    val colorAnimation = ValueAnimator()
                    colorAnimation.setIntValues(
                        fragment.resources.getColor(R.color.colorPrimary, null),
                        fragment.resources.getColor(
                            if (status is Resource.ResourceSuccess<*>) R.color.colorSuccess else R.color.colorError,
                            null
                        )
                    )
                    colorAnimation.setEvaluator(ArgbEvaluator())
                    colorAnimation.addUpdateListener { valueAnimator ->
                        fragment.binding().toolbar.menu[0].icon?.colorFilter = PorterDuffColorFilter(
                            valueAnimator.animatedValue as Int,
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                    colorAnimation.duration = 300

                    colorAnimation.start()

                    // Runs one second after the 300 ms tint starts, and only after a success with
                    // the view lifecycle at least CREATED, so a destroyed view is left alone.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (status is Resource.ResourceSuccess<*> &&
                            owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
                        ) {
                            fragment.binding().toolbar.menu[0].icon =
                                ResourcesCompat.getDrawable(
                                    fragment.resources,
                                    R.drawable.ic_mobile_icons_icon_brand_solid_standards,
                                    null
                                )
                        }
                    }, 1000)

                    drawable.stop()
                    // Unregisters only here, which ends the restart loop above.
                    drawable.unregisterAnimationCallback(this@FormsIconAnimator)
                }
            })
    }
}
