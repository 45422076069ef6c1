// Stands in for TextDrawable (a letter-avatar library, R8-renamed z7.q_2), which no registry serves.
package z7

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/** A round drawable of one colour with a short text (initials) drawn in its middle. */
class q_2 private constructor(builder: a_2, private val text: String, color: Int) : ShapeDrawable(OvalShape()) {

    private val fontSize = builder.g
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = builder.f
        typeface = builder.d
        textAlign = Paint.Align.CENTER
    }

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        textPaint.textSize = if (fontSize > 0) fontSize.toFloat() else minOf(r.width(), r.height()) / 2f
        val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, r.exactCenterX(), y, textPaint)
    }

    /** Builder: g = font size in pixels, f = text colour, d = typeface; a(text, colour) builds a round drawable. */
    class a_2 {
        var g: Int = -1
        var f: Int = Color.WHITE
        var d: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)

        fun a(text: String, color: Int): q_2 = q_2(this, text, color)
    }
}
