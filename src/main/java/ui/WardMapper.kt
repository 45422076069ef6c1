/*
 * Converts a Ward into WardUI, joining first and last names with a space.
 */
package ui

import app.rooms.Ward

class WardMapper {

    fun toWardUi(ward: Ward): WardUI {
        return WardUI(
            userId = ward.userId,
            displayName = "${ward.firstName} ${ward.lastName}",
        )
    }
}
