/*
 * Draws a span's text over a filled circle, with colors taken from the theme's surface and primary
 * attributes. The span's width is the measured text width.
 */
package app.athletics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import app.handlers.DateFormatter
import com.branelor.southeastky.R
import kotlin.math.roundToInt

class RoundedBadgeSpan(context: Context?) : ReplacementSpan() {

    var backgroundColor: Int = 0
    var textColor: Int = 0

    init {
        // With a null context, both colors stay 0.
        context?.apply {
            backgroundColor = DateFormatter.resolveColorAttr(this, R.attr.colorSurface)
            textColor = DateFormatter.resolveColorAttr(this, R.attr.colorPrimary)
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        paint.color = backgroundColor
        val edgeAdjustment = 1.15f
        // Circle centre y is the midpoint of top and bottom, less half a pixel, scaled by 1.15.
        // For example, top 0 and bottom 40 give 19.5 × 1.15 = 22.425.
        val textHeight = (top - 1 + bottom) / 2f * edgeAdjustment
        val spaceAdjustment = 26
        // The centre x is half the rounded text width and does not add x. The radius is a fixed 26
        // pixels.
        canvas.drawCircle(paint.measureText(text, start, end).roundToInt() / 2f, textHeight, spaceAdjustment.toFloat(), paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Font metrics are left untouched, so the line height is not changed by the span.
        return paint.measureText(text, start, end).roundToInt()
    }
}
