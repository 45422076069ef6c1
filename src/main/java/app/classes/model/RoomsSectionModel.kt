/*
 * Value holding two ints and a section type; by default the type is the fourth
 * RoomSectionModelType constant.
 */
package app.classes.model

data class RoomsSectionModel(
    val name: Int = 0,
    val icon: Int = 0,
    val type: RoomSectionModelType = RoomSectionModelType.values()[3]
)
