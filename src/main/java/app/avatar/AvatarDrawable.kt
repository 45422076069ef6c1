/*
 * Draws a placeholder avatar: the builder's shape is filled with the background colour, an
 * optional border is stroked in the text colour, and the initials are centred on top. The
 * builder's fields are read once, in the constructor, so reassigning them later does not change a
 * drawable that is already built.
 */
package app.avatar

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/** Placeholder avatar: the person's initials drawn over a coloured shape, with an optional border. */
class AvatarDrawable private constructor(builder: Builder) : ShapeDrawable(builder.shape) {

    private val initials = builder.initials
    private val borderThickness = builder.borderThickness
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        textAlign = Paint.Align.CENTER
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        style = Paint.Style.STROKE
        strokeWidth = builder.borderThickness.toFloat()
    }

    init {
        paint.color = builder.backgroundColor
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        if (borderThickness > 0) {
            // The stroke straddles the outline, so shifting by half the thickness and shrinking by
            // all of it keeps the border inside the bounds: 100x100 bounds with thickness 4 give a
            // 96x96 outline at offset 2, stroked from 0 to 100.
            val inset = borderThickness / 2f
            canvas.save()
            canvas.translate(r.left + inset, r.top + inset)
            shape.resize(r.width() - borderThickness.toFloat(), r.height() - borderThickness.toFloat())
            shape.draw(canvas, borderPaint)
            // Restores the full size for the fill that super.draw paints.
            shape.resize(r.width().toFloat(), r.height().toFloat())
            canvas.restore()
        }
        // The text is half the shorter side, so 100x60 bounds give a size of 30.
        textPaint.textSize = minOf(r.width(), r.height()) / 2f
        // ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the glyphs sit centred in the bounds.
        val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(initials, r.exactCenterX(), y, textPaint)
    }

    class Builder {
        var textColor: Int = Color.WHITE
        var backgroundColor: Int = Color.GRAY
        var borderThickness: Int = 0
        var initials: String = ""
        var shape: Shape = RectShape()

        fun build(): AvatarDrawable = AvatarDrawable(this)
    }
}
