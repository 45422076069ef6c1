/*
 * Lists the feed sections, each tied to a drawable icon and the keyword strings it answers to.
 * Several keywords can name one section.
 */
package app.factories

import androidx.annotation.DrawableRes
import com.branelor.southeastky.R

enum class FeedSection(@DrawableRes val iconRes: Int, vararg keywords: String) {
    HOME(R.drawable.ic_home, "home"),
    LIVE_FEED(R.drawable.ic_live_feed, "live_feed", "live_feeds"),
    NEWS(R.drawable.ic_news, "articles", "news", "news_feed"),
    COMBINED_FEED(R.drawable.ic_news, "feed", "combined_feed"),
    EVENTS(R.drawable.ic_events, "events", "events2"),
    ATHLETICS(R.drawable.ic_athletics, "scores_schedules", "athletics", "sports", "athletics2"),
    STAFF(R.drawable.ic_staff, "directories", "staff", "directory", "faculty"),
    DINING(R.drawable.ic_dining, "menus", "dining", "dining2"),
    NOTIFICATIONS(R.drawable.ic_notifications, "notifications"),
    DOCUMENTS(R.drawable.ic_documents, "documents"),
    SETTINGS(R.drawable.ic_settings, "settings",""),
    ABOUT_US(R.drawable.ic_about_us, "about_us", "handbook", "district_policies", "skyward"),
    ADMIN_QUESTIONS(R.drawable.ic_form_admin_questions, "admin_questions"),
    ASK_A_TEACHER(R.drawable.ic_form_ask_a_teacher, "ask_a_teacher"),
    BUS_INFORMATION(R.drawable.ic_form_bus_information, "bus_information"),
    LUNCH_INFORMATION(R.drawable.ic_form_lunch_information, "lunch_information"),
    REGISTRATION_FORM(R.drawable.ic_form_generic, "registration_form", "forms_v2"),
    STUDENT_ORGANIZATION(
        R.drawable.ic_form_student_information,
        "student_organization_form"
    ),
    TECH_SUPPORT(R.drawable.ic_form_tech_support, "tech_support"),
    WEATHER_FORM(R.drawable.ic_form_weather, "weather_form"),
    SOCIAL_MEDIA(R.drawable.ic_social_media, "social_media"),
    /**
     * DEFAULT has icon id 0, which Android never assigns to a real drawable, and an empty keyword
     * that SETTINGS also lists.
     */
    DEFAULT(0, "");

    /**
     * The vararg arrives as an array, and copying it to a List keeps declaration order. For
     * example, NEWS gives [articles, news, news_feed].
     */
    val keywords: List<String> = keywords.toList()

    /**
     * The empty companion object lets extension functions and properties be declared on
     * FeedSection itself.
     */
    companion object
}
