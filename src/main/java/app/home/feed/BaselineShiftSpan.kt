/*
 * Raises or lowers the baseline of the text it covers by a quarter of the paint's ascent plus
 * descent.
 */
package app.home.feed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class BaselineShiftSpan : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        // Ascent is negative, so with ascent -28 and descent 8 the sum is -20, and baselineShift
        // drops by 5, which raises the text 5 px.
        val originalAscent = textPaint.descent() + textPaint.ascent()
        textPaint.baselineShift += (originalAscent / 4).toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        val originalAscent = textPaint.descent() + textPaint.ascent()
        textPaint.baselineShift += (originalAscent/4).toInt()
    }
}
