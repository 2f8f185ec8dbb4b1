package app.invite

/**
 * Observer callback held by app.changeemail.FunctionObserver (its kind 11): the observed value
 * is handed to [invoke] as it is, null included.
 */
interface InviteResultHandler : (Any?) -> Unit
