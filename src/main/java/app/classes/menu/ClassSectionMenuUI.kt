/*
 * Holds one menu entry: label and icon resource ids, badge count and section type.
 */
package app.classes.menu

import app.classes.model.RoomSectionModelType as Rooms

data class ClassSectionMenuUI(
    @JvmField val name: Int = 0,
    @JvmField val icon: Int = 0,
    @JvmField val badgeCount: Int = 0,
    @JvmField val type: Rooms = Rooms.STREAMS
)
