/*
 * Two View extensions that show a snackbar for this view, one taking text and one taking a string
 * resource. Both pass all arguments to DateFormatter.showSnackbar.
 */
package common

import android.view.View
import androidx.annotation.StringRes
import app.handlers.DateFormatter

fun View.showSnackbar(message: String, isError: Boolean = false, shouldGoBack: Boolean = false) {
    DateFormatter.showSnackbar(this, message, isError, shouldGoBack)
}

fun View.showSnackbar(@StringRes message: Int, isError: Boolean = false, shouldGoBack: Boolean = false) {
    DateFormatter.showSnackbar(this, message, isError, shouldGoBack)
}
