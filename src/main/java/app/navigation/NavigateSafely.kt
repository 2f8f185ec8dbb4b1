package app.navigation

import androidx.navigation.NavController

/**
 * Navigates by [actionId] only when the current destination knows that action, so a second tap
 * that lands after the first navigation has already left the screen does nothing.
 */
fun navigateSafely(actionId: Int, navController: NavController) {
    if (navController.currentDestination?.getAction(actionId) != null) {
        navController.navigate(actionId)
    }
}
