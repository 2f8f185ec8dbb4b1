package app.autopay

/**
 * Observer callback held by app.changeemail.FunctionObserver (its kind 15): the observed value
 * is handed to [invoke] as it is, null included.
 */
interface AutoPayClickListener : (Any?) -> Unit
