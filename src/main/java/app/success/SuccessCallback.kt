package app.success

/**
 * Observer callback held by app.changeemail.FunctionObserver (its kind 2): the observed value
 * is handed to [invoke] as it is, null included.
 */
interface SuccessCallback : (Any?) -> Unit
