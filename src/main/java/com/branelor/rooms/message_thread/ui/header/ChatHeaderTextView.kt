/*
 * Shows a chat header that, when it overflows, ends in a styled count of the names that did not
 * fit instead of a bare ellipsis. After the normal measure, onMeasure checks whether the text fits
 * in maxLines lines. If not, it ellipsizes again with room for the suffix and counts the
 * comma-separated names left over from thread.threadName(). It then formats chat_header_ellipsis
 * with that count and sets the result as spanned text.
 */
package com.branelor.rooms.message_thread.ui.header

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.branelor.rooms.message_thread.ui.models.ThreadUI
import com.branelor.southeastky.R

class ChatHeaderTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(
    context,
    attrs,
    0
) {

    /**
     * This is U+2026, the ellipsis character that TextUtils.ellipsize inserts; it marks where the
     * kept text ends.
     */
    private val defaultEllipsis = Char(0x2026)
    /**
     * This starts as the single ellipsis and is replaced by the formatted suffix, whose width is
     * reserved on later overflowing measures.
     */
    private var ellipsisText = defaultEllipsis.toString()
    private val ellipsisBuilder = SpannableStringBuilder()
    private val bodyStyleSpan = TextAppearanceSpan(context, R.style.TextAppearance_Branelor_Body2)
    private val ellipsisStyleSpan =
        TextAppearanceSpan(context, R.style.TextAppearance_Branelor_Chat_Ellipsis)

    var thread: ThreadUI? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The width is multiplied by maxLines to approximate the budget for the whole text as one
        // run. For example, 200px over 2 lines gives 400px.
        val measuredWidth = measuredWidth.toFloat() - compoundPaddingLeft - compoundPaddingRight
        val textOriginalEllipsize =
            TextUtils.ellipsize(
                text,
                paint,
                measuredWidth * maxLines,
                ellipsize
            )
                .toString()
        if (textOriginalEllipsize != text.toString()) {

            val ellipsizeWidth = paint.measureText(ellipsisText)

            val textPicked = TextUtils.ellipsize(
                text,
                paint,
                (measuredWidth - ellipsizeWidth) * maxLines,
                ellipsize
            )
            // Count the names cut off by the ellipsis
            val hiddenCount = thread?.threadName()
                ?.let {
                    // For the name "Ann, Bob, Cy" kept as "Ann, B…" (length 7), this yields "b,
                    // Cy", which splits into a count of 2.
                    val x = it.substring(
                        textPicked.length,
                        thread?.threadName()?.length ?: 0
                    )
                    val names = x.split(",")
                    names.size
                }
            ellipsisText = context.getString(R.string.chat_header_ellipsis)
                .format(
                    hiddenCount
                )

            // This is the index just past the ellipsis character. If the character is absent,
            // indexOf returns -1, so the value is 0 and the body span is empty.
            val ellipsedTextLength = textPicked.indexOf(defaultEllipsis) + 1

            ellipsisBuilder.clear()
            ellipsisBuilder
                .append(textPicked)
                .append(ellipsisText)
            // The body style covers the kept text and its ellipsis, and the ellipsis style covers
            // only the appended suffix.
            ellipsisBuilder.setSpan(bodyStyleSpan, 0, ellipsedTextLength, SPAN_EXCLUSIVE_EXCLUSIVE)
            ellipsisBuilder.setSpan(
                ellipsisStyleSpan,
                ellipsedTextLength,
                ellipsisBuilder.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )

            isFocusable = true
            setText(ellipsisBuilder)
        }
    }
}
