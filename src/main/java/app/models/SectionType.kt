/*
 * Lists the kinds of app section, each with the keyword strings that name it. The keywords are
 * kept in the order they are declared.
 */
package app.models

enum class SectionType(vararg keywords: String) {
    HOME("home"),
    LIVE_FEED("live_feed", "live_feeds"),
    NEWS("articles", "news", "news_feed"),
    COMBINED_FEED("feed", "combined_feed"),
    EVENTS("events"),
    ATHLETICS("scores_schedules", "athletics", "sports"),
    STAFF("directories", "staff", "directory", "faculty"),
    DINING("menus", "dining"),
    NOTIFICATIONS("notifications"),
    DOCUMENTS("documents"),
    /**
     * SETTINGS is the only type whose keywords include the empty string.
     */
    SETTINGS("settings", ""),
    PAGES("pages", "about_us", "handbook", "district_policies", "lunch_information", "bus_information", "skyward", "dining2", "athletics2", "events2"),
    FORMS("forms", "report_a_bully", "ask_a_question", "volunteer", "get_involved", "celebrate", "admin_questions", "student_organization_form", "registration_form", "ask_a_teacher", "weather_form", "tech_support"),
    FORMSV2("forms_v2"),
    FORMSV2_DETAIL("forms_v2_detail"),
    SOCIAL_MEDIA("social_media");

    /**
     * Spreading the vararg into listOf copies the keywords into a read-only List.
     */
    val keywords: List<String> = listOf(*keywords)

    companion object
}
