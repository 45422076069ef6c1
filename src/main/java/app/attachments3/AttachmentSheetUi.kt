package app.attachments3

import android.content.res.ColorStateList
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton

/** A step that gives a value. */
typealias Action<T> = () -> T

/** A step that takes a value. */
typealias Consumer<T> = (T) -> Unit

/** Shows the button's text, icon, text appearance and background tint, setting each only when it differs. */
fun MaterialButton.updateIfChanged(
    @StringRes newTextRes: Int,
    @DrawableRes newImage: Int,
    @StyleRes newTextAppearance: Int,
    newBackgroundTintList: ColorStateList?
) {
    val text = context.getString(newTextRes)
    if (this.text.toString() != text) this.text = text
    // The view's tag remembers the icon resource. Any other tag, or none, makes the icon be set
    // again.
    if (tag != newImage) {
        setIconResource(newImage)
        tag = newImage
    }
    // Applied every call, unlike the text, icon and tint, which are set only on change.
    TextViewCompat.setTextAppearance(this, newTextAppearance)
    if (backgroundTintList != newBackgroundTintList) backgroundTintList = newBackgroundTintList
}
