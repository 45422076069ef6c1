/*
 * Extension helpers for views, contexts, strings and fragments, most of them one-line forwards to
 * DateFormatter, so what they produce is decided there. The short snackbar forms call the full
 * showSnackbar overloads and leave the other flags at their default of false.
 */
package app.handlers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

// Kotlin forms of the DateFormatter helpers, as the screens call them.

fun View.showSnackbar(
    message: String,
    isError: Boolean = false,
    shouldGoBack: Boolean = false,
    isAboveBottomSheetDialog: Boolean = false
) {
    DateFormatter.showSnackbar(this, message, isError, shouldGoBack, isAboveBottomSheetDialog)
}

fun View.showSnackbar(
    @StringRes message: Int,
    isError: Boolean = false,
    shouldGoBack: Boolean = false,
    isAboveBottomSheetDialog: Boolean = false
) {
    DateFormatter.showSnackbar(this, message, isError, shouldGoBack, isAboveBottomSheetDialog)
}

/**
 * Cannot set isAboveBottomSheetDialog, so it is always false here.
 */
fun View.showSnackbarRes(@StringRes message: Int, isError: Boolean = false, shouldGoBack: Boolean = false) =
    showSnackbar(message, isError, shouldGoBack)

/**
 * Only the message and error flag are set; shouldGoBack and isAboveBottomSheetDialog stay false.
 */
fun View.showMessage(message: String, isError: Boolean = false) = showSnackbar(message, isError)

fun View.showMessageResource(@StringRes message: Int, isError: Boolean = false) = showSnackbar(message, isError)

fun View.hideKeyboard() {
    // The view's windowToken names the window whose soft keyboard is hidden; flags 0 means no
    // extra hide conditions.
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The receiver may be null; what a null date turns into is up to DateFormatter.formatDate.
 */
fun String?.formatDate(): String = DateFormatter.formatDate(this)

fun String?.formatTime(): String = DateFormatter.formatTime(this)

val Int.px: Int get() = DateFormatter.dpToPx(this)

fun Context.resolveColor(@AttrRes attr: Int): Int = DateFormatter.resolveColor(this, attr)

/**
 * Same call as resolveColor; both names give the same colour for the same attribute.
 */
fun Context.getThemeAttrColor(@AttrRes attr: Int): Int = DateFormatter.resolveColor(this, attr)

/** The folder a screen stages the files it uploads in. */
fun Fragment.uploadPath(): String = requireContext().cacheDir.absolutePath
