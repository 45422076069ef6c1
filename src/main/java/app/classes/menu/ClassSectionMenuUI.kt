package app.classes.menu

import app.classes.model.RoomSectionModelType as Rooms

data class ClassSectionMenuUI(
    val name: Int = 0,
    val icon: Int = 0,
    val badgeCount: Int = 0,
    val type: Rooms = Rooms.STREAMS
)
