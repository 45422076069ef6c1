/*
 * View extension over DateFormatter.showSnackbar that by default shows neither an error nor goes
 * back.
 */
package base

import android.view.View
import app.handlers.DateFormatter

fun View.showSnackbar(message: String, isError: Boolean = false, shouldGoBack: Boolean = false) {
    DateFormatter.showSnackbar(this, message, isError, shouldGoBack)
}
