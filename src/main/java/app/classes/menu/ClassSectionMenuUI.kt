package app.classes.menu

data class ClassSectionMenuUI(
    val name: Int = 0,
    val icon: Int = 0,
    val badgeCount: Int = 0,
    val type: Rooms = Rooms.STREAMS
)
