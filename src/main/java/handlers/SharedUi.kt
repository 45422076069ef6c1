package handlers

import android.view.View
import androidx.annotation.StringRes
import app.handlers.DateFormatter

// The shared screen classes under the package some screens name them from.

typealias BaseFragment<B> = app.handlers.BaseFragment<B>

typealias BackPressHandler = app.handlers.BackPressHandler

fun View.showSnackbar(message: String, isError: Boolean = false, shouldGoBack: Boolean = false) {
    DateFormatter.showSnackbar(this, message, isError, shouldGoBack)
}

fun View.showSnackbar(@StringRes message: Int, isError: Boolean = false, shouldGoBack: Boolean = false) {
    DateFormatter.showSnackbar(this, message, isError, shouldGoBack)
}
