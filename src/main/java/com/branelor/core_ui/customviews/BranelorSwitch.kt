/*
 * Makes a clickable rounded box act as a two-state switch. Each click flips a private checked flag
 * and passes the new value to the listener set through setSwitchChangedListener.
 * setOrganizationAlias writes the subtitle text and its content description.
 */
package com.branelor.core_ui.customviews

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.TextPairBaseBinding
import com.branelor.southeastky.R
import handlers.themeColor

class BranelorSwitch(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: TextPairBaseBinding = TextPairBaseBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * This defaults to a no-op, so clicks made before a listener is set are ignored.
     */
    private var switchChangedListener: (isSchoolApp: Boolean) -> Unit = {}
    private var animator: AnimatorSet? = null
    private val primaryColor = context.themeColor(android.R.attr.colorPrimary)
    private val onPrimaryColor = context.themeColor(R.attr.colorOnPrimary)
    private var checked = false
    /**
     * The default alias is read once at construction and used whenever an empty alias is given.
     */
    private val defaultAlias = binding.root.context.getString(R.string.school_app)

    init {
        setBackgroundResource(R.drawable.box_rounded_corners_color_primary)

        setOnClickListener {
            checked = !checked
            switchChangedListener(checked)
        }
    }

    fun setOrganizationAlias(organizationAlias: String) {
        val alias = organizationAlias
            .takeIf { it.isNotEmpty() } ?: defaultAlias

        binding.subtitleView.text = alias
        binding.subtitleView.contentDescription = alias
    }

    fun setSwitchChangedListener(listener: (Boolean) -> Unit) {
        switchChangedListener = listener
    }

    /**
     * Splits the packed colour into its alpha, red, green and blue bytes and packs them back with
     * Color.argb, so 0xFF336699 comes back unchanged.
     */
    fun toArgb(value: Int): Int =
        Color.argb((value shr 24) and 255, (value shr 16) and 255, (value shr 8) and 255, value and 255)
}
