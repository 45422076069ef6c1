/*
 * Java-callable snackbar helper that never asks DateFormatter.showSnackbar to go back.
 */
package base

import android.view.View
import app.handlers.DateFormatter

object ListUtils {
    @JvmStatic
    fun showSnackbar(view: View, message: String, isError: Boolean) {
        DateFormatter.showSnackbar(view, message, isError, false)
    }
}
