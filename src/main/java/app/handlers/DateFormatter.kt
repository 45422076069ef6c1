package app.handlers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.CalendarContract
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.snackbar.Snackbar
import datetime.DateFormatPatterns
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * The app's shared formatting and small UI helpers: dates the API sends as ISO-8601 text
 * shown in the user's time zone, pixel sizes, theme colours, snackbars, dialogs and the
 * share/open/calendar intents.
 */
object DateFormatter {

    private val patterns: DateFormatPatterns = DateFormatPatterns.EmptyDateTimeFormat()

    /**
     * Held weakly, so the remembered snackbar doesn't keep its view alive.
     */
    private var shownSnackbar: WeakReference<Snackbar>? = null

    // Dates

    /** Reads an ISO-8601 date or date-time ("2024-05-01T14:30:00.000Z", "…+02:00", "2024-05-01"); null if it isn't one. */
    @JvmStatic
    fun parse(date: String?): Date? {
        // Null or blank input fails the match below and gives null.
        val text = date?.trim().orEmpty()
        val match = ISO_DATE.matchEntire(text) ?: return null
        // The groups are day, time, fraction with its dot, and zone; a group that didn't match is
        // an empty string.
        val (day, time, fraction, zone) = match.destructured
        if (time.isEmpty()) {
            // Non-lenient, so "2024-02-30" is rejected rather than rolled over into March.
            return runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(day) }.getOrNull()
        }
        // The fraction is padded or cut to milliseconds: ".5" becomes "500", ".123456" becomes
        // "123", and none becomes "000".
        val millis = (fraction.drop(1) + "000").take(3)
        // SimpleDateFormat's Z reads +hhmm, so "+02:00" becomes "+0200"; no zone, like "Z", is
        // read as UTC.
        val offset = when {
            zone.isEmpty() || zone == "Z" -> "+0000"
            else -> zone.replace(":", "")
        }
        return runCatching {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply { isLenient = false }
                .parse("${day}T$time.$millis$offset")
        }.getOrNull()
    }

    /**
     * Whole-string match; a space may stand in for T, and the zone may have its colon or not.
     */
    private val ISO_DATE = Regex("""(\d{4}-\d{2}-\d{2})(?:[T ](\d{2}:\d{2}:\d{2})(\.\d+)?(Z|[+-]\d{2}:?\d{2})?)?""")

    /** [parse] with an explicit pattern, when the text isn't ISO-8601. */
    @JvmStatic
    @JvmOverloads
    fun parseDate(date: String?, pattern: String? = null): Date? =
        if (pattern == null) parse(date)
        else runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(date.orEmpty()) }.getOrNull()

    /**
     * The Calendar uses the device's default zone; null whenever parse fails.
     */
    @JvmStatic
    fun parseCalendar(date: String?): Calendar? = parse(date)?.let { parsed ->
        Calendar.getInstance().apply { time = parsed }
    }

    @JvmStatic
    fun toCalendar(date: String?): Calendar? = parseCalendar(date)

    /** True when the due moment has passed. */
    @JvmStatic
    fun isOverdue(dueDate: Calendar?): Boolean = dueDate != null && dueDate.before(Calendar.getInstance())

    /** A moment as the API expects it: ISO-8601 in UTC. */
    @JvmStatic
    fun format(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            // The literal 'Z' in the pattern is only correct because the zone is fixed to UTC
            // here.
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)

    /** The time of day of an API date. */
    @JvmStatic
    fun format(date: String?): String = formatTime(date)

    /** Where a screen stages the files it uploads. */
    @JvmStatic
    fun format(fragment: Fragment): String = fragment.uploadPath()

    /**
     * The day of an API date: "Today" for today when [today] is set, else the date in the
     * given [DateFormat] style; empty when the text isn't a date.
     */
    @JvmStatic
    @JvmOverloads
    fun formatDate(date: String?, today: Boolean = false, style: Int = DateFormat.MEDIUM): String {
        // Text that isn't a date gives an empty string.
        val parsed = parse(date) ?: return ""
        // "Today" is judged by the device's calendar and zone.
        if (today && isSameDay(parsed, Date())) return "Today"
        return DateFormat.getDateInstance(style, Locale.getDefault()).format(parsed)
    }

    /** The day of an API date with the app's date pattern, or the default short/with-year one. */
    @JvmStatic
    fun formatDate(date: String?, pattern: String?, shortDate: Boolean, forceYear: Boolean): String {
        val parsed = parse(date) ?: return ""
        // With forceYear, a given pattern is rebuilt from its letters plus y ("d MMM" gives the
        // skeleton "dMMMy"), which the platform turns into the locale's best pattern with a year.
        val chosen = pattern?.let { if (forceYear) android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), it.filter(Char::isLetter) + "y") else it } ?: when {
            // shortDate is checked first, so it wins over forceYear when no pattern is given.
            shortDate -> patterns.shortDayMonthPattern
            forceYear -> patterns.dayMonthYearPattern
            else -> patterns.dayMonthPattern
        }
        return SimpleDateFormat(chosen, Locale.getDefault()).format(parsed)
    }

    @JvmStatic
    fun formatShortDate(date: String?): String = formatWith(date, patterns.shortDayMonthPattern).orEmpty()

    @JvmStatic
    fun formatTime(date: String?): String = formatWith(date, patterns.timePattern).orEmpty()

    /** A date more than a year old: weekday, day, month and, if asked, the year. */
    @JvmStatic
    fun formatOlderDate(date: String?, withYear: Boolean): String? =
        formatWith(date, if (withYear) patterns.fullDatePattern else "EEEE MMM d")

    /** A date of the last year: weekday, day and month. */
    @JvmStatic
    fun formatRecentDate(date: String?): String? = formatWith(date, "EEEE MMM d")

    @JvmStatic
    fun formatYesterday(date: String?): String? = formatWith(date, patterns.timePattern)?.let { "Yesterday at $it" }

    private fun formatWith(date: String?, pattern: String): String? =
        parse(date)?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }

    /**
     * Both dates are compared in the device's default zone.
     */
    private fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    // Names and links

    /** The file name a link points at: its last path segment, else the link itself. */
    @JvmStatic
    fun resolveFileName(url: String): String = Uri.parse(url).lastPathSegment?.takeIf { it.isNotBlank() } ?: url

    /** The name part of a stored file id ("uploads/42/report.pdf" -> "report.pdf"). */
    @JvmStatic
    fun resolveName(fileId: String): String = fileId.substringAfterLast('/')

    /** A Google Drive or Docs link. */
    @JvmStatic
    fun isValidLink(link: String): Boolean {
        if (!Patterns.WEB_URL.matcher(link).matches()) return false
        val host = Uri.parse(normalizeLink(link)).host.orEmpty()
        // Only these exact hosts count; subdomains and other hosts don't.
        return host == "drive.google.com" || host == "docs.google.com"
    }

    /** A link with its scheme ("www.school.org" -> "http://www.school.org"); empty for none. */
    @JvmStatic
    fun normalizeLink(link: String?): String {
        val text = link?.trim().orEmpty()
        return when {
            text.isEmpty() -> ""
            text.startsWith("http://", true) || text.startsWith("https://", true) -> text
            else -> "http://$text"
        }
    }

    // Sizes and colours

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun toPixels(dp: Int): Int = dpToPx(dp)

    /** The colour a theme attribute of [context] resolves to. */
    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // A theme attribute may hold either a colour resource reference or a literal colour; a
        // reference is resolved, and a literal is used as is.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    @JvmStatic
    fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = resolveColor(context, attr)

    /** Starts an animated vector on [view], repeating it while the view shows it. */
    @JvmStatic
    fun animatedVectorStart(view: ImageView, @DrawableRes drawableRes: Int) {
        val drawable = AnimatedVectorDrawableCompat.create(view.context, drawableRes)
        // Not an animated vector: the drawable is shown as is and started only if it animates by
        // itself.
        if (drawable == null) {
            val plain = ContextCompat.getDrawable(view.context, drawableRes)
            view.setImageDrawable(plain)
            (plain as? Animatable)?.start()
            return
        }
        view.setImageDrawable(drawable)
        drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(finished: Drawable?) {
                // The restart is posted and happens only while the view still shows this drawable,
                // so replacing the image ends the loop.
                view.post { if (view.drawable === drawable) drawable.start() }
            }
        })
        drawable.start()
    }

    // Messages and dialogs

    /**
     * Shows [message] in a snackbar on [view]: red for errors; with [shouldGoBack] the screen
     * goes back once it is dismissed; with [isAboveBottomSheetDialog] it is shown on the
     * window of the sheet the view belongs to.
     */
    @JvmStatic
    @JvmOverloads
    fun showSnackbar(
        view: View,
        message: String,
        isError: Boolean = false,
        shouldGoBack: Boolean = false,
        isAboveBottomSheetDialog: Boolean = false
    ): Snackbar {
        // The root view places the snackbar on the window of the sheet the view belongs to.
        val anchor = if (isAboveBottomSheetDialog) view.rootView else view
        val snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG)
        if (isError) {
            snackbar.setBackgroundTint(resolveColor(view.context, com.google.android.material.R.attr.colorError))
        }
        if (shouldGoBack) {
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Runs on every dismissal, whether swiped, timed out or replaced.
                    Navigation.findNavController(view).navigateUp()
                }
            })
        }
        // Remembered so dismissSnackbar can reach it without a reference.
        shownSnackbar = WeakReference(snackbar)
        snackbar.show()
        return snackbar
    }

    @JvmStatic
    @JvmOverloads
    fun showSnackbar(
        view: View,
        @StringRes message: Int,
        isError: Boolean = false,
        shouldGoBack: Boolean = false,
        isAboveBottomSheetDialog: Boolean = false
    ): Snackbar = showSnackbar(view, view.context.getString(message), isError, shouldGoBack, isAboveBottomSheetDialog)

    /** Hides [snackbar], or the last one shown. */
    @JvmStatic
    @JvmOverloads
    fun dismissSnackbar(view: View, snackbar: Snackbar? = null) {
        (snackbar ?: shownSnackbar?.get())?.dismiss()
        // Cleared even when a given snackbar was dismissed, after which the remembered one can't
        // be reached.
        shownSnackbar = null
    }

    /** Asks to confirm an action; [onConfirm] runs on OK. */
    @JvmStatic
    fun showConfirmDialog(context: Context, @StringRes title: Int, @StringRes message: Int, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    // Intents

    @JvmStatic
    fun shareText(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A chooser with no title, so the system asks which app to use every time.
        context.startActivity(Intent.createChooser(send, null))
    }

    @JvmStatic
    fun share(context: Context, text: String) = shareText(context, text)

    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(normalizeLink(url))))
        } catch (e: ActivityNotFoundException) {
            // With no app to handle the link, nothing opens and the user is told nothing.
            e.printStackTrace()
        }
    }

    /** Opens the calendar app on a new event from [startDate] to [endDate]. */
    @JvmStatic
    fun addToCalendar(context: Context, startDate: String?, endDate: String?) {
        val intent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
        // Times are passed as epoch milliseconds; a date that doesn't parse is simply not passed.
        parse(startDate)?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.time) }
        parse(endDate)?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.time) }
        context.startActivity(intent)
    }

    // Window

    /** Colours the status and navigation bars of [window] (else of the activity holding [view]); the light flags ask for dark bar icons. */
    @JvmStatic
    fun tintSystemBars(view: View, color: Int, lightStatusBar: Boolean = false, lightNavigationBar: Boolean = false, window: Window? = null) {
        // With no window given and a view whose context isn't an activity, nothing changes.
        val target = window ?: (view.context as? Activity)?.window ?: return
        target.statusBarColor = color
        target.navigationBarColor = color
        // A light appearance draws dark icons, for use on light bar colours.
        WindowCompat.getInsetsController(target, view).apply {
            isAppearanceLightStatusBars = lightStatusBar
            isAppearanceLightNavigationBars = lightNavigationBar
        }
    }
}
