package app.handlers

import androidx.navigation.NavDirections

/** A navigation a ViewModel asks its screen to carry out, sent wrapped in an [app.di3.Event]. */
sealed class NavigationAction {

    /** Opens the destination of [directions]. */
    data class NavigateTo(val directions: NavDirections) : NavigationAction()

    /** Goes back to the previous destination. */
    object NavigateUp : NavigationAction()
}
