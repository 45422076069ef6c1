/*
 * Turns a class room section into one menu entry, choosing a string and icon resource by the
 * section's type. The badge count and type pass through unchanged.
 */
package app.classes.menu

import app.classes.model.RoomSectionModelType as Rooms

import app.classes.model.RoomsSectionModel
import com.branelor.southeastky.R

class ClassSectionMenuFactory {

    /**
     * The badge count is not checked here, so zero or negative values go straight into the entry.
     */
    fun createMenu(post: RoomsSectionModel, badgeCount: Int) = when (post.type) {
        Rooms.MESSAGES -> ClassSectionMenuUI(
            R.string.messages,
            R.drawable.ic_messages,
            badgeCount,
            post.type
        )
        Rooms.CLASSWORK -> ClassSectionMenuUI(
            R.string.classwork,
            R.drawable.ic_assignments,
            badgeCount,
            post.type
        )
        Rooms.MATERIALS -> ClassSectionMenuUI(
            R.string.materials,
            R.drawable.ic_documents,
            badgeCount,
            post.type
        )
        Rooms.STREAMS -> ClassSectionMenuUI(
            R.string.streams,
            R.drawable.ic_streams,
            badgeCount,
            post.type
        )
        Rooms.INFO -> ClassSectionMenuUI(
            R.string.class_info,
            R.drawable.ic_class_info,
            badgeCount,
            post.type
        )
        Rooms.BEHAVIOR -> ClassSectionMenuUI(
            R.string.behavior_title,
            R.drawable.ic_happy,
            badgeCount,
            post.type
        )
        else -> {
            // A type with no case of its own gets 0 for both name and icon ids, the same values as
            // the data class defaults. Its badge count and type are still carried over.
            ClassSectionMenuUI(0, 0, badgeCount, post.type)
        }
    }
}
