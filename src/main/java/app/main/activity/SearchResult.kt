package app.main.activity

/**
 * The place in the classes part of the app that a pushed notification opens.
 */
sealed class SearchResult(val classId: String) {
    /** The class stream. */
    class Stream(classId: String) : SearchResult(classId)

    /** The class's classwork list. */
    class Classwork(classId: String) : SearchResult(classId)

    /** A conversation of the class. */
    class Thread(classId: String, val threadId: String) : SearchResult(classId)
}
