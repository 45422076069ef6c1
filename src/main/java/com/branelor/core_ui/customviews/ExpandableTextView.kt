/*
 * A MaterialTextView limited to three lines that animates its height between the collapsed size
 * and the full size. Each toggle flips the expanded flag and maxLines, measures the target height
 * at the current width, and animates from the old height. When the animation ends, the line limit
 * and the wrap_content height are put back. collapse and resetCharacters both act only when the
 * text is expanded.
 */
package com.branelor.core_ui.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textview.MaterialTextView

/** Text shown collapsed to a few lines; a tap expands it to its full height and a second tap collapses it. */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MaterialTextView(context, attrs, defStyleAttr) {

    private val collapsedLines = COLLAPSED_LINES
    var expanded = false
        private set
    /**
     * True only when the laid-out text has more than three lines; lineCount is 0 before the text
     * has a layout.
     */
    val collapsible: Boolean get() = lineCount > collapsedLines

    init {
        maxLines = collapsedLines
        setOnClickListener { toggle() }
    }

    /** Collapses the text back to its first lines when it is expanded. */
    fun collapse() {
        if (expanded) toggle()
    }

    fun toggle() {
        val startHeight = height
        maxLines = if (expanded) collapsedLines else Int.MAX_VALUE
        expanded = !expanded
        // The width stays fixed and the height is unbounded, so measuredHeight is what the new
        // line limit needs. Expanding sets maxLines to Int.MAX_VALUE, which makes endHeight the
        // full text's height.
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val endHeight = measuredHeight
        ValueAnimator.ofInt(startHeight, endHeight).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { setHeight(it.animatedValue as Int) }
            doOnEndWrapContent()
            start()
        }
    }

    /** Shows the text collapsed again. */
    fun resetCharacters() {
        if (expanded) toggle()
    }

    private fun ValueAnimator.doOnEndWrapContent() {
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                // setHeight pinned both the minimum and the maximum height during the animation,
                // so this resets the minimum to 0 and applies maxLines again for the final state.
                minHeight = 0
                maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
                layoutParams = layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            }
        })
    }

    private companion object {
        const val COLLAPSED_LINES = 3
        const val ANIMATION_DURATION = 200L
    }
}
