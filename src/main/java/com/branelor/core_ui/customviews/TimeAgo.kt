/*
 * Shows a date string as relative time. setText parses the incoming text with DateFormatter and
 * measures its age against the current clock. It then swaps in a phrase chosen by the day, hour or
 * minute count, and keeps the raw text whenever no phrase is produced. The condensed flag, read
 * from the layout attributes, picks short resource strings or forced full dates instead of
 * DateFormatter's longer forms.
 */
package com.branelor.core_ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.activity.m_2
import androidx.appcompat.widget.AppCompatTextView
import com.branelor.southeastky.R
import app.handlers.DateFormatter
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

@SuppressLint("ResourceType")
class TimeAgo(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    /**
     * Only affects later setText calls; changing it does not reformat text already shown.
     */
    var condensed = false

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, STYLE_ATTRIBUTES).apply {
                // Index 1 is the position of R.attr.condensed in STYLE_ATTRIBUTES. Text from the
                // layout reaches setText during the superclass constructor, before this runs, so
                // it is formatted as not condensed.
                condensed = this.getBoolean(1, false)
                recycle()
            }
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        var s = ""
        try {
            if (text.toString().isNotBlank() && text.toString() != "null") {
                s = text.toString()

                val currentDate = DateFormatter.parseDate(s, null)

                if (currentDate != null) {
                    // Elapsed milliseconds. A date in the future gives negative counts, which fall
                    // through to the just-now branch.
                    val current = Date().time - currentDate.time
                    val days = TimeUnit.MILLISECONDS.toDays(current)
                    val hours = TimeUnit.MILLISECONDS.toHours(current)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(current)
                    Calendar.getInstance().timeInMillis = currentDate.time

                    // Branches are tried in order, so hours only matters under one day, and
                    // exactly 365 days still counts as recent. Example: 90 minutes gives days 0
                    // and hours 1, so the hours string shows 1. 70 seconds gives minutes 1, which
                    // is outside 2..59 and lands on just now.
                    s = when {
                        (days > 365 && "".isBlank()) -> {
                            // When condensed, run yields null and the elvis falls back to a full
                            // date with the year forced.
                            DateFormatter.formatOlderDate(s, true).run {
                                if (!condensed) {
                                    this
                                } else {
                                    null
                                }
                            } ?: DateFormatter.formatDate(
                                s,
                                m_2.i().a,
                                shortDate = false,
                                forceYear = true
                            )
                        }
                        (days in 2..365 && "".isBlank()) -> {
                            DateFormatter.formatRecentDate(s).run { if (!condensed) this else null }
                                ?: DateFormatter.formatDate(
                                    s,
                                    m_2.i().a,
                                    false,
                                    true
                                )
                        }
                        days == 1L && "".isBlank() ->
                            DateFormatter.formatYesterday(s).run { if (!condensed) this else null }
                                ?: context.getString(R.string.condensed_yesterday)
                        hours >= 1L && "".isBlank() -> context.getString(
                            if (condensed) {
                                R.string.condensed_hours
                            } else {
                                R.string.full_hours_ago
                            }, hours
                        )
                        minutes in 2..59 && "".isBlank() -> context.getString(
                            if (condensed) {
                                R.string.condensed_minutes
                            } else {
                                R.string.full_minutes_ago
                            }, minutes
                        )
                        "".isBlank() -> context.getString(R.string.full_just_now)

                        else -> ""
                    }
                }
            }
        } catch (evt: ParseException) {
            evt.printStackTrace()
            System.out.print(Unit)
        }
        // A blank result, or a text that failed to parse, leaves the original text shown
        // unchanged.
        super.setText(s.takeIf { it.isNotBlank() } ?: text.toString(), type)
    }

    companion object {
        private val STYLE_ATTRIBUTES = intArrayOf(android.R.attr.text, R.attr.condensed)
    }
}
