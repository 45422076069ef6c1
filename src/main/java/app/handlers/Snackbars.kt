/*
 * Top-level snackbar and dp-to-pixel helpers, each passing its arguments straight to
 * DateFormatter.
 */
package app.handlers

import android.view.View
import androidx.annotation.StringRes

fun showSnackbar(view: View, @StringRes message: Int) {
    DateFormatter.showSnackbar(view, message)
}

fun showSnackbar(view: View, message: String) {
    DateFormatter.showSnackbar(view, message)
}

fun dpToPx(dp: Int): Int = DateFormatter.dpToPx(dp)
