package app.handlers

import androidx.navigation.NavDirections

/** A navigation step a screen's ViewModel asks its fragment to take. */
sealed class NavigationAction {
    class NavigateTo(val directions: NavDirections) : NavigationAction()
    /**
     * A single instance, since going up takes no arguments.
     */
    object NavigateUp : NavigationAction()
}
