package app.resources

import android.content.Context
import com.branelor.southeastky.R

/** The schools menu's texts, read from the app's strings; the formats take the district's or school's name. */
class ResourceProvider(private val context: Context) {

    /**
     * Read at each call, so the texts follow the current locale.
     */
    fun defaultTitle(): String = context.getString(R.string.schools_menu_title)

    fun defaultSubtitle(): String = context.getString(R.string.schools_menu_subtitle)

    fun labelFormat(): String = context.getString(R.string.schools_menu_label_format)

    /**
     * The format methods return patterns to fill with the district's or school's name, not
     * finished text.
     */
    fun firstLabelFormat(): String = context.getString(R.string.schools_menu_manage_format)

    fun secondLabelFormat(): String = context.getString(R.string.schools_menu_done_format)

    fun thirdLabelFormat(): String = context.getString(R.string.schools_menu_select_title_format)

    fun fourthLabelFormat(): String = context.getString(R.string.schools_menu_select_message_format)
}
