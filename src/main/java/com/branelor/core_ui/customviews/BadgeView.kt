/*
 * Shows a count as a text badge. The badgeCount setter formats the number and picks a round
 * background for single digits and a wider one otherwise. It hides the badge when the text is
 * empty, but only in PRIMARY style. Init reads the style and the starting count from XML
 * attributes, and it sets the style first because the setter reads it.
 */
package com.branelor.core_ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.branelor.southeastky.R
import com.google.android.material.textview.MaterialTextView
import handlers.themeColor
import styles.BadgeStyle

class BadgeView(
    context: Context,
    attrs: AttributeSet?
) : MaterialTextView(context, attrs, 0) {

    private var style = BadgeStyle.PRIMARY

    var badgeCount: Int = 0
        set(value) {
            text = when {
                // For example, 150 shows "99+", 7 shows "7", and 0 or a negative value shows an
                // empty string.
                value > 99 -> "99+"
                value > 0 -> value.toString()
                else -> ""
            }

            background = ContextCompat.getDrawable(
                context,
                when {
                    value < 10 -> R.drawable.circle_badge_background
                    else -> R.drawable.badge_background
                }
            )

            visibility = when (style) {
                BadgeStyle.PRIMARY -> if (text.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                else -> View.VISIBLE
            }

            // This uses the raw value, so 150 is described as 150 even though "99+" is shown.
            contentDescription = context.getString(R.string.number_of_notifications, value)

            field = value
        }

    init {
        val arr = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BadgeView,
            0,
            0
        )

        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_CENTER

        style = BadgeStyle.values()[arr.getInt(0, 0)]

        badgeCount = arr.getInteger(1, 0)

        // Styles other than PRIMARY yield null and fall back to the theme's colorError.
        val textColor = when (style) {
            BadgeStyle.PRIMARY -> context.getColor(android.R.color.white)
            else -> null
        } ?: context.themeColor(R.attr.colorError)
        setTextColor(textColor)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Padding is reapplied on each attach and replaces any padding set in XML. The values are
        // in pixels.
        setPadding(
            10,
            4,
            10,
            4
        )
    }
}
