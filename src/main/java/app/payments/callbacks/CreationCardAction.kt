package app.payments.callbacks

/**
 * The step the add-card sheet keeps for after the payment launcher confirms the card's setup
 * intent (set by PaymentResultHandler, run by CardInputCallback).
 */
typealias CreationCardAction = () -> Unit
