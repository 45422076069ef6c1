/*
 * Resolves a colour resource to its colour int through ContextCompat. @JvmStatic makes it callable
 * statically from Java.
 */
package compat

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object BindingUtils {

    object ContextColors {
        @JvmStatic
        fun getColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)
    }
}
