/*
 * Loading overlay with a message and an optional animated indicator. The constructor reads the
 * text, the animation flag and the background colour from the layout attributes. Each setText call
 * restarts the indicator animation, and so does each VISIBLE call when animation is enabled, so
 * the overlay looks active whenever it is shown or updated.
 */
package com.branelor.core_ui.customviews

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.branelor.southeastky.R
import app.handlers.DateFormatter

class WaitProgress(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private var progressText: TextView? = null
    private var progressIndicator: ImageView? = null
    private var animateIndicator: Boolean = false

    init {
        inflate(context, R.layout.progress_indicator_element, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.WaitProgress)
        try {
            // Clickable and focusable so touches and focus landing on the overlay stop here
            // instead of reaching views beneath it.
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            // A high elevation draws it above siblings with lower elevation.
            elevation = DateFormatter.dpToPx(200).toFloat()
            progressText = findViewById(R.id.progress_text)
            progressIndicator = findViewById(R.id.progress_indicator)
            // Styleable index 2 is the message, index 1 the animation flag and index 0 the
            // background colour resource.
            progressText!!.setText(
                attributes.getResourceId(
                    2,
                    R.string.loading_progress
                )
            )
            animateIndicator = attributes.getBoolean(1, false)
            if (animateIndicator) {
                DateFormatter.animatedVectorStart(progressIndicator!!, R.drawable.ic_thrillshare_anim)
            }

            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    attributes.getResourceId(0, R.color.primary_dark_alpha)
                )
            )
        } finally {
            attributes.recycle()
        }
    }


    /**
     * Assumes progressIndicator was found whenever progressText was; its drawable must be
     * Animatable or null.
     */
    fun setText(@StringRes scoreText: Int) {
        if (progressText != null) {
            progressText!!.setText(scoreText)
            (progressIndicator!!.drawable as Animatable?)?.start()
        }
    }

    override fun setVisibility(visibility: Int) {
        // Restarts the vector animation on every VISIBLE call, but only when the layout enabled
        // animation.
        if (visibility == VISIBLE && progressIndicator != null && animateIndicator) {
            DateFormatter.animatedVectorStart(progressIndicator!!, R.drawable.ic_thrillshare_anim)
        }
        super.setVisibility(visibility)
    }

    fun setText(scoreText: String) {
        if (progressText != null) {
            progressText!!.text = scoreText
            (progressIndicator!!.drawable as Animatable?)?.start()
        }
    }
}
