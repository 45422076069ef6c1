/*
 * Handles a ward picked in the UI by reaching both repositories through the fragment's view model
 * and switching the selected ward and published classes.
 */
package app.zendavio

import ui.WardUI

class WardSelectionHandler(private val fragment: ZendaVioFragment) : (WardUI) -> Unit {

    // Switches to the chosen ward and publishes that ward's classes
    override fun invoke(ward: WardUI) {
        fragment.zendaVioViewModel.apply {
            // Re-picking the already selected ward changes nothing.
            if (roomsInfoRepository.selectedWard.value.userId != ward.userId) {
                // first throws if wardsState holds no ward with this userId.
                roomsInfoRepository.selectWard(
                    roomsInfoRepository.wardsState.value
                        .first { it.userId == ward.userId }
                )
                // A ward with no classesByWard entry publishes an empty list.
                val classesForTheWard = classesRepository.classesByWard[ward.userId].orEmpty()
                classesRepository.publishClasses(classesForTheWard)
            }
        }
    }
}
