package com.branelor.media.athletics.ui

import androidx.fragment.app.Fragment
import com.branelor.southeastky.R
import com.google.android.material.snackbar.Snackbar

/** Builds a screen's snackbars on its view; an error one offers its retry action. */
class ScreenSnackbar(private val fragment: Fragment) {

    /**
     * Null when the fragment has no view. The snackbar is built, not shown; the caller calls
     * show().
     */
    fun showCustomSnackbar(message: String, type: SnackbarEnum, onRetry: () -> Unit): Snackbar? {
        val view = fragment.view ?: return null
        return when (type) {
            SnackbarEnum.ERROR -> Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry) { onRetry() }
        }
    }
}

/**
 * A new builder on every read, holding only the fragment.
 */
val Fragment.snackbar: ScreenSnackbar get() = ScreenSnackbar(this)
