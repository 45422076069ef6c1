package backend

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.branelor.app.application.fcm.BlackHatFirebaseMessagingService
import com.branelor.app.main.activity.MainActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Starts the program as a device would: the backend stand-in and the keystore stand-in (through [StandInTest]),
 * then MainActivity through the program's Application, and plays the steps of `-Dsteps` (a text, or `@file`),
 * one a line or separated by `;`:
 *  - `tap TEXT`: taps the visible view showing TEXT, a button before a label (the n-th of all with `tap TEXT #n`);
 *  - `type FIELD TEXT`: types TEXT into the field with the id name or hint FIELD (`type #n TEXT`: the n-th visible field);
 *  - `scroll`: scrolls the visible scrolling views to their end (with none, the side-scrolling ones, e.g. the gallery's pages);
 *  - `back`: presses the back button (a shown dialog takes it first, as on a device);
 *  - `wait [SECONDS]`: lets the program work (2 seconds unless given);
 *  - `push KEY=VALUE …`: hands the messaging service a push with those data entries, as Firebase does, and prints
 *    the notifications posted; `tap TEXT` also taps a posted notification showing TEXT;
 *  - `token TEXT`: hands the messaging service a new device token and prints what the stand-in's device routes hold.
 * After each step it prints the texts of the screen, top to bottom (a web view as its address), the toast or snackbar shown since the last step and each
 * activity of another app that the program started; at the end it saves `target/screen.png`.
 * Started with `mvn test -Dtest=StartProgram -Dsteps=...`; it is no test and is not run with them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartProgram : StandInTest() {

    // The activities shown, the one on top last, each with the intent that started it and whether it answers its caller.
    private class Shown(val controller: ActivityController<out Activity>, val intent: Intent, val forResult: Boolean)
    private val shown = mutableListOf<Shown>()
    /**
     * The activity on top.
     */
    private val activity: Activity get() = shown.last().controller.get()
    // A request to another app (the picker, the camera) that waits for its answer, and the activity that asked.
    private var request: Pair<Activity, Intent>? = null

    @Test
    fun start() {
        // "@path" reads the steps from a file; steps split at newlines and at ';', so no step can
        // hold a ';'; blank lines and lines starting with # are skipped.
        val steps = System.getProperty("steps").orEmpty().let { if (it.startsWith("@")) File(it.drop(1)).readText() else it }
            .split('\n', ';').map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        println("backend stand-in: ${server.url()}")
        // show() closes whatever is shown and opens the intent's activity alone.
        show(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        settle(3.0)
        printScreen("start")
        for (step in steps) {
            play(step)
            printScreen(step)
        }
        saveScreenshot(File("target/screen.png"))
    }

    private fun play(step: String) {
        val words = words(step)
        when (words.first()) {
            "tap" -> {
                val text = words.getOrElse(1) { "" }
                // "#n" counts from 1; anything after # that is not a number throws.
                val index = words.getOrNull(2)?.takeIf { it.startsWith("#") }?.drop(1)?.toInt()
                val views = findByText(text)
                // Without an index a clickable match is preferred; with no match it tries a web
                // link, then a menu item, each null when it matched nothing, then a notification.
                val view = (if (index != null) views.getOrNull(index - 1) else views.firstOrNull { it.isClickable } ?: views.firstOrNull())
                    ?: return tapWebLink(text) ?: tapMenuItem(text) ?: tapNotification(text)
                // The tap goes to the nearest clickable view at or above the match, as a label
                // inside a row hands its tap to the row.
                val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }
                // A disabled target is reported and not tapped; with no clickable view above the
                // match, nothing is tapped.
                if (target?.isEnabled == false) return println("! \"$text\" is disabled")
                target?.performClick()
            }
            "type" -> {
                val fields = visibleViews().filterIsInstance<EditText>()
                // "#n" takes the n-th visible field, counting from 1; out of range, or not a
                // number, it falls back to matching the id name or hint.
                val field = words.getOrElse(1) { "" }.let { name -> name.takeIf { it.startsWith("#") }?.drop(1)?.toIntOrNull()
                    ?.let { fields.getOrNull(it - 1) } ?: fields.firstOrNull { matchesField(it, name) } }
                    ?: return println("! no visible field \"${words.getOrNull(1)}\"")
                field.requestFocus()
                field.setText(words.drop(2).joinToString(" "))
            }
            "scroll" -> visibleViews().filter { it.canScrollVertically(1) || it is WebView }.ifEmpty { null }
                ?.forEach { it.scrollBy(0, it.height.coerceAtLeast(1) * 100) }
                ?: visibleViews().filter { it.canScrollHorizontally(1) }.forEach { it.scrollBy(it.width * 100, 0) }
            "back" -> shownDialogs().lastOrNull()?.onBackPressed() ?: activity.onBackPressed()
            "wait" -> settle(words.getOrNull(1)?.toDouble() ?: 2.0)
            "push" -> push(Regex("(\\w+)=(\"([^\"]*)\"|\\S*)").findAll(step).associate { it.groupValues[1] to it.groupValues[3].ifEmpty { it.groupValues[2] } })
            "token" -> {
                // Without a word after "token", an empty token is handed over.
                messagingService().onNewToken(words.getOrElse(1) { "" })
                settle(1.5)
                host += "device tokens at the stand-in: ${server.auth.deviceTokens}"
                host += "push devices at the stand-in: ${server.sections.devices}"
            }
            "pick" -> pick(File(words.getOrElse(1) { "" }))
            else -> return println("! unknown step: $step")
        }
        settle(1.5)
        server.data.get("group_subscriptions")?.toString()?.takeIf { it != groupSubscriptions }
            ?.let { groupSubscriptions = it; host += "group subscriptions at the stand-in: $it" }
        server.forms.responses.toString().takeIf { it != formResponses }
            ?.let { formResponses = it; host += "form responses at the stand-in: $it" }
    }

    /** Lets the program run for [seconds]: its main thread's work, its clock moving on as the real one does, and the answers of the stand-in. */
    private fun settle(seconds: Double) {
        // The looper's clock is advanced by the real time that passed, so timers fire as on a
        // device.
        var last = System.currentTimeMillis()
        val end = last + (seconds * 1000).toLong()
        while (last < end) {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            // The last snackbar seen is kept, since it may be gone by the time the screen is
            // printed.
            snackbar = visibleViews().firstNotNullOfOrNull { (it as? SnackbarContentLayout)?.messageView?.text?.toString() } ?: snackbar
            // Picks up an activity started during this slice of time, so a finished one is closed
            // or a started one opened within the wait.
            followStartedActivity()
        }
    }

    // The host's part: an activity of the program is created and shown over the current one (MainActivity in place
    // of all), and a finished one hands its result back to the one below; an activity of another app is printed as
    // the system would hand it on, and a request for a result waits for `pick`.
    private fun followStartedActivity() {
        // The bottom activity is never closed here; a finishing one on top is closed before any
        // start is looked at.
        if (shown.size > 1 && activity.isFinishing) return close()
        // Robolectric logs each start in both lists; the one for results carries the request code
        val started = shadowOf(activity).nextStartedActivityForResult ?: return
        // The plain list is drained too, so the same start is not left in it.
        shadowOf(activity).nextStartedActivity
        val intent = started.intent
        // A plain start is logged with request code -1; only a start for a result has a code of 0
        // or more.
        val forResult = started.requestCode >= 0
        val own = intent.component?.takeIf { it.packageName == activity.packageName }?.className
        when {
            // MainActivity replaces every shown activity instead of stacking on them.
            own == MainActivity::class.java.name -> show(intent)
            own != null -> open(intent, forResult)
            else -> {
                host += "started: " + listOfNotNull(intent.action, intent.dataString, intent.type, intent.component?.className,
                    intent.extras?.let { extras -> extras.keySet().joinToString { "$it=${extras.get(it)}" } }).joinToString(" ")
                // Only one request waits at a time; a newer one replaces it.
                if (forResult) request = activity to intent
            }
        }
    }

    private fun show(intent: Intent) {
        // Destroyed from the top down, as the system finishes a stack.
        shown.reversed().forEach { it.controller.pause().stop().destroy() }
        shown.clear()
        open(intent, false)
    }

    private fun open(intent: Intent, forResult: Boolean) {
        // The activity below is only paused, so close() can resume it.
        shown.lastOrNull()?.controller?.pause()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        shown += Shown(server.launching { Robolectric.buildActivity(type, intent).setup() }, intent, forResult)
    }

    private fun close() {
        val closed = shown.removeAt(shown.lastIndex)
        val result = shadowOf(closed.controller.get())
        // The result goes to the activity that is on top once the closed one is removed.
        if (closed.forResult) shadowOf(activity).receiveResult(closed.intent, result.resultCode, result.resultIntent)
        closed.controller.pause().stop().destroy()
        shown.last().controller.resume()
    }

    // The picker's or the camera's part: the waiting request gets [file], as the file chosen or the photo taken.
    private fun pick(file: File) {
        // A request is answered once; it is cleared before the answer is handed over.
        val (caller, intent) = request ?: return println("! no picker or camera is waiting")
        request = null
        // With EXTRA_OUTPUT (the camera), the file is copied to that address and the result
        // carries no data; otherwise (the picker) the result carries the file's address.
        val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        output?.let { caller.contentResolver.openOutputStream(it)?.use { stream -> file.inputStream().use { it.copyTo(stream) } } }
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, if (output != null) Intent() else Intent().setData(Uri.fromFile(file.absoluteFile)))
    }

    // Firebase's part: the messaging service, created as Android creates it, gets a push's data or a device token.
    private fun messagingService() = Robolectric.buildService(BlackHatFirebaseMessagingService::class.java).create().get()

    private fun notifications() = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications

    private fun push(data: Map<String, String>) {
        // Each entry is put in the bundle as a string.
        messagingService().onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))
        // Every notification posted so far is printed, not only this push's; tapping one cancels
        // them all.
        notifications().forEach {
            host += "notification: ${it.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}"
        }
    }

    // A tap on a posted notification sends its content intent, as the system does.
    private fun tapNotification(text: String) {
        // The title or the text must equal the tapped text, case ignored.
        val notification = notifications().firstOrNull { posted ->
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).any { posted.extras.getCharSequence(it)?.toString().equals(text, ignoreCase = true) }
        } ?: return println("! no visible view shows \"$text\"")
        // Clearing all of them keeps later pushes from printing these again.
        activity.getSystemService(NotificationManager::class.java).cancelAll()
        // The content intent's saved intent replaces the whole shown stack.
        show(shadowOf(notification.contentIntent).savedIntent)
    }

    // The web view's part: a page loaded as data shows its text, and a tap on a link's text hands the link to the
    // page's client, or loads it when the client leaves it to the web view.
    private fun page(view: WebView): String? = shadowOf(view).lastLoadData?.let { if (it.encoding == "base64") String(Base64.decode(it.data, Base64.DEFAULT)) else it.data }
        ?: shadowOf(view).lastLoadDataWithBaseURL?.data

    /**
     * Null when no visible web view has a link with exactly this text, trimmed and case ignored;
     * tags inside a link's text are not stripped.
     */
    private fun tapWebLink(text: String): Unit? = visibleViews().filterIsInstance<WebView>().firstNotNullOfOrNull { view ->
        Regex("(?s)<a[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>").findAll(page(view).orEmpty()).firstOrNull { it.groupValues[2].trim().equals(text, ignoreCase = true) }
            ?.let { link -> if (shadowOf(view).webViewClient?.shouldOverrideUrlLoading(view, link.groupValues[1]) != true) view.loadUrl(link.groupValues[1]) }
    }

    // The overflow menu's part: the items of a toolbar whose "More options" is open are listed, and tapped by title.
    private fun overflowItems() = visibleViews().filterIsInstance<Toolbar>().filter { it.isOverflowMenuShowing }
        .flatMap { toolbar -> (0 until toolbar.menu.size()).map { toolbar to toolbar.menu.getItem(it) }.filter { it.second.isVisible } }

    /**
     * The overflow is hidden before the item's action runs, as a tap on it would close it.
     */
    private fun tapMenuItem(text: String): Unit? = overflowItems().firstOrNull { it.second.title.toString().equals(text, ignoreCase = true) }
        ?.let { (toolbar, item) -> toolbar.hideOverflowMenu(); toolbar.menu.performIdentifierAction(item.itemId, 0); Unit }

    /**
     * Only dialogs whose context leads back to the activity on top count as shown.
     */
    private fun shownDialogs() = ShadowDialog.getShownDialogs().filter { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
    }

    // The screen's windows, the dialog shown last on top.
    private fun roots(): List<View> = listOf(activity.window.decorView) + shownDialogs().mapNotNull { it.window?.decorView }

    /**
     * Walks each window level by level; views of zero size are skipped, except web views; the
     * result is ordered top to bottom, then left to right.
     */
    private fun visibleViews(): List<View> = roots().flatMap { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
            .flatten().filter { it.isShown && (it.width > 0 && it.height > 0 || it is WebView) }.toList()
    }.sortedWith(compareBy({ position(it).second }, { position(it).first }))

    private fun position(view: View) = IntArray(2).also(view::getLocationOnScreen).let { it[0] to it[1] }

    private fun shownText(view: View): String? =
        ((view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: view.contentDescription?.toString())?.trim()

    // The views showing [text], those of the window on top first.
    private fun findByText(text: String): List<View> {
        // An exact match wins; a partial one counts only when none is exact; fields are left out
        // so typed text is never tapped. The stable sort keeps screen order within each window.
        val windows = roots()
        return (visibleViews().filter { shownText(it).equals(text, ignoreCase = true) && it !is EditText }
            .ifEmpty { visibleViews().filter { shownText(it)?.contains(text, ignoreCase = true) == true && it !is EditText } })
            .sortedByDescending { view -> windows.indexOf(view.rootView) }
    }

    private fun matchesField(field: EditText, name: String): Boolean {
        // runCatching because getResourceEntryName throws for an id that has no resource entry.
        fun idName(view: View) = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // A field's hint may be set on its TextInputLayout and not on the field.
        val layout = generateSequence(field.parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()
        return listOfNotNull(idName(field), field.hint, layout?.hint, layout?.let(::idName)).any { it.toString().equals(name, ignoreCase = true) }
    }

    private var printedToast: android.widget.Toast? = null
    private var snackbar: String? = null
    private val host = mutableListOf<String>()
    /**
     * Both start as "{}", so a store whose text is still "{}" is not printed.
     */
    private var groupSubscriptions = "{}"
    private var formResponses = "{}"

    private fun printScreen(step: String) {
        println("--- after: $step")
        // The program has closed when the activity on top is finishing.
        if (activity.isFinishing) return println("(the program has closed)")
        val texts = visibleViews().mapNotNull { view ->
            when {
                view is EditText -> "[${view.hint ?: ""}: ${view.text}]"
                // A chip that cannot be checked prints as plain text; other compound buttons print
                // their checked state.
                view is CompoundButton && (view as? Chip)?.isCheckable != false -> "[${if (view.isChecked) "x" else " "}] ${shownText(view).orEmpty()}"
                // A web view prints its address; a page loaded as data prints its text, styles and
                // tags removed.
                view is WebView -> (shadowOf(view).lastLoadedUrl ?: page(view)?.replace(Regex("(?s)<style.*?</style>|<[^>]*>"), " ")?.replace(Regex("\\s+"), " "))
                    ?.let { "web page: $it" }
                view is TextView || view.contentDescription != null -> shownText(view)
                else -> null
            }
        }.filter { it.isNotBlank() }
        texts.forEach { println("  $it") }
        overflowItems().forEach { println("  menu item: ${it.second.title}") }
        if (texts.isEmpty()) println("  (no text)")
        // A toast is printed once, only when it is newer than the last printed.
        ShadowToast.getLatestToast()?.takeIf { it !== printedToast }?.let {
            printedToast = it
            ShadowToast.getTextOfLatestToast()?.takeIf { text -> text.isNotBlank() }?.let { text -> println("  toast: $text") }
        }
        // A snackbar is printed only when its text is not already among the screen's texts, and it
        // is forgotten after each print.
        snackbar?.takeIf { it !in texts }?.let { println("  snackbar: $it") }
        snackbar = null
        host.forEach { println("  $it") }
        host.clear()
    }

    private fun saveScreenshot(file: File) {
        val root = activity.window.decorView
        // At least 1 by 1, since Bitmap.createBitmap throws for a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    // Splits a step into words; "quoted text" stays one word.
    private fun words(step: String): List<String> =
        Regex("\"([^\"]*)\"|(\\S+)").findAll(step).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toList()
}
