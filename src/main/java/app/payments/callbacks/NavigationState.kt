package app.payments.callbacks

/** Where the add-card screen goes next, posted on the view model's navigationState. */
sealed class NavigationState
