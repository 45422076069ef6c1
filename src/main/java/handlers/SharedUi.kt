package handlers

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.annotation.StringRes
import app.handlers.DateFormatter

// The shared screen classes under the package some screens name them from.

typealias BaseFragment<B> = app.handlers.BaseFragment<B>

typealias BackPressHandler = app.handlers.BackPressHandler

fun View.showSnackbar(message: String, isError: Boolean = false, shouldGoBack: Boolean = false) {
    // Both overloads pass the same defaults: a plain message that does not navigate back.
    DateFormatter.showSnackbar(this, message, isError, shouldGoBack)
}

fun View.showSnackbar(@StringRes message: Int, isError: Boolean = false, shouldGoBack: Boolean = false) {
    DateFormatter.showSnackbar(this, message, isError, shouldGoBack)
}

/** The colour a theme attribute resolves to. */
fun Context.themeColor(@AttrRes attr: Int): Int = DateFormatter.resolveColor(this, attr)

/** Tints the drawable with the colour of a theme attribute. */
fun Drawable?.tint(context: Context, @AttrRes attr: Int) {
    // mutate keeps the tint off other drawables sharing the same state. A null drawable is left as
    // is.
    this?.let { DrawableCompat.setTint(it.mutate(), context.themeColor(attr)) }
}
