/*
 * Runs a form screen whose submit state drives a translucent overlay animation. Status changes
 * colour the status icon, and loading disables the action button. While submitting, the overlay
 * fades in over the theme background and the action button fades in. When submission ends, both
 * fade back out. Resource subtypes choose the colours: success gives the success colour, and any
 * other status gives the error colour. Combined data re-invalidates every binding expression and
 * goes to an observer holding this fragment.
 */
package com.branelor.media.forms.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import androidx.fragment.app.viewModels
import app.handlers.BaseFragment2
import app.handlers.BaseViewModel
import app.handlers.DateFormatter.getColorFromAttr
import app.di3.Resource
import app.listeners.FragmentStateObserver
import com.branelor.southeastky.R
import com.google.android.material.button.MaterialButton
import app.media.forms.BackgroundColorAnimator
import app.media.forms.FormsViewModel
import app.media.forms.StatusIconAnimator
import app.binding.forms.FormsFragmentBinding
import app.main.activity.SwitchObserver

class FormsFragment : BaseFragment2<FormsFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.forms_fragment
    val viewModel: FormsViewModel by viewModels { provideViewModelFactory() }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Exposed as a plain public field. While it is null, the enable/disable step in observeData
     * does nothing, thanks to the safe call.
     */
    @JvmField
    var actionButton: MaterialButton? = null

    override fun observeData() {
        viewModel.isSubmitting.observe(viewLifecycleOwner) { animateOverlay(it) }
        // The button is disabled only while the status is ResourceLoading, and enabled for success
        // and for error.
        viewModel.statusSource.observe(viewLifecycleOwner) { actionButton?.isEnabled = it !is Resource.ResourceLoading }
        viewModel.error.observe(viewLifecycleOwner) { status ->
            val statusColor = if (status is Resource.ResourceSuccess<*>) R.color.colorSuccess else R.color.colorError
            // The animation runs from the primary colour to the status colour. The update listener
            // gets the status, so it can apply both the colour and the matching icon.
            ValueAnimator.ofArgb(resources.getColor(R.color.colorPrimary, null), resources.getColor(statusColor, null))
                .apply { addUpdateListener(StatusIconAnimator(this@FormsFragment, status)) }.start()
        }
        viewModel.organizations.observe(viewLifecycleOwner, FragmentStateObserver(this, 8))
        viewModel.combined.observe(viewLifecycleOwner) { binding.invalidateAll() }
        viewModel.combined.observe(viewLifecycleOwner, SwitchObserver(this, 6))
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    fun animateOverlay(showOverlay: Boolean) {
        val animatorSet = AnimatorSet()
        // The duration is set on the outer set, so both child animations share it: 300 ms to show,
        // 250 ms to hide.
        animatorSet.duration = (if (showOverlay) 300 else 250).toLong()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The container is made visible at the start even when hiding, so the fade-out can
                // be seen.
                binding.statusMessageContainer.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // When hiding, the final state is INVISIBLE, not GONE, so the container keeps its
                // layout space.
                binding.statusMessageContainer.visibility = if (showOverlay) View.VISIBLE else View.INVISIBLE
            }
        })

        // Overlay background is the theme background colour, slightly translucent
        val color: Int = getColorFromAttr(requireContext(), android.R.attr.colorBackground)
        // The alpha is out of 255, so 230 is about 90% opaque. For example, a white background
        // 0xFFFFFFFF becomes 0xE6FFFFFF.
        val alpha = 230
        val colorWithAlpha = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))

        val animator1 = ValueAnimator()
        // The colour goes from 0 (fully transparent) to the translucent colour when showing, and
        // the reverse when hiding. ArgbEvaluator blends each channel, which plain int
        // interpolation would not.
        animator1.setIntValues((if (showOverlay) 0 else colorWithAlpha), (if (showOverlay) colorWithAlpha else 0))
        animator1.setEvaluator(ArgbEvaluator())
        animator1.addUpdateListener(BackgroundColorAnimator(this))

        val animator2 = AnimatorSet()
        // This fades the bound actionButton view, not the nullable actionButton field. Its alpha
        // goes from 0 to 1 when showing and from 1 to 0 when hiding.
        val anim = ObjectAnimator.ofFloat(binding.actionButton, View.ALPHA, (if (showOverlay) 0f else 1f), (if (showOverlay) 1f else 0f))
        animator2.play(anim)

        animatorSet.playTogether(animator1, animator2)
        animatorSet.start()
    }

    companion object {
        const val DEFAULT_POSITION = 0
        const val INITIAL_INDEX = 0
        const val layoutId = 0
    }
}
