/*
 * Runs a download button through initial, loading and success states. A click in the initial state
 * starts loading, a click while loading runs cancelClick and resets, and a click in the success
 * state does nothing. Loading shows an animated spinner as the background with the cancel icon on
 * top, then calls initLoadingClick. setSuccess shows the success icon and, when animated, resets
 * the button after 200 ms.
 */
package com.branelor.core_ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.branelor.southeastky.R
import handlers.tint
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class DownloadButtonProgress(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageButton(context, attrs, 0) {

    companion object {
        private const val INITIAL_STATE = 3

        private const val LOADING_STATE = 1

        private const val SUCCESS_STATE = 2
    }

    /**
     * This holds one of the three companion constants, and the click listener dispatches on it.
     */
    private var state = INITIAL_STATE

    var cancelIconRes = R.drawable.ic_close_or_remove

    var successIconRes = R.drawable.ic_approve

    var initialIconRes = R.drawable.ic_download

    private var tintEnabled: Boolean = false

    var initLoadingClick: () -> Unit = {}

    var cancelClick: () -> Unit = {}

    /**
     * These are resolved once in init from the icon resource fields, so changing those vars after
     * construction does not change the drawables shown.
     */
    private val initialDrawable: Drawable?

    private val cancelDrawable: Drawable?

    private val successDrawable: Drawable?

    init {
        scaleType = ImageView.ScaleType.CENTER

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DownloadButtonProgress,
            0,
            0
        ).apply {
            // The styleable indexes are 0 for the cancel icon, 1 for the tint flag, 2 for the
            // initial icon and 3 for the success icon. Each falls back to its current default.
            cancelIconRes = this.getResourceId(0, cancelIconRes)
            tintEnabled = this.getBoolean(1, tintEnabled)
            successIconRes = this.getResourceId(3, successIconRes)
            initialIconRes = this.getResourceId(2, initialIconRes)
        }

        initialDrawable = ContextCompat.getDrawable(context, initialIconRes)
            ?.apply { tint(context, R.attr.colorOnSurface) }

        cancelDrawable = ContextCompat.getDrawable(context, cancelIconRes)
            ?.apply { tint(context, R.attr.colorOnSurface) }

        successDrawable = ContextCompat.getDrawable(context, successIconRes)
            ?.apply { tint(context, R.attr.colorSuccess) }

        setOnClickListener {
            when (state) {
                INITIAL_STATE -> setLoading(true)
                LOADING_STATE -> {
                    cancelClick()
                    resetState()
                }
            }
        }

        resetState()
    }

    fun resetState() {
        background = null
        state = INITIAL_STATE
        setImageDrawable(initialDrawable)
    }

    fun setLoading(animate: Boolean) {
        background = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_progress_spinner)
        val spinner = background as AnimatedVectorDrawableCompat?
        spinner?.start()

        state = LOADING_STATE

        cancelDrawable.tint(context, R.attr.colorOnSurface)
        // With animate false the image is cleared, which leaves only the spinner.
        setImageDrawable(if (animate) cancelDrawable else null)
        contentDescription = context.getString(R.string.loading_progress)

        initLoadingClick()
    }

    fun setSuccess(animate: Boolean) {
        background = null

        state = SUCCESS_STATE

        setImageDrawable(successDrawable)

        if (animate) {
            // The reset is posted to the main looper and returns the button to its initial icon
            // and state 200 ms later.
            Handler(Looper.getMainLooper()).postDelayed({ resetState() }, 200.toLong())
        }

        contentDescription = context.getString(R.string.download_success)
    }
}
