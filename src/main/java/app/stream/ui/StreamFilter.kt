/*
 * Lists the three filter choices for a stream: all posts, announcements only, or classwork.
 */
package app.stream.ui

enum class StreamFilter {
    ALL_POSTS, ANNOUNCEMENTS, CLASSWORK
}
