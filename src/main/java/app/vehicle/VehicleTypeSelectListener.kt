package app.vehicle

/**
 * Observer callback held by app.changeemail.FunctionObserver (its kind 9): the observed value
 * is handed to [invoke] as it is, null included.
 */
interface VehicleTypeSelectListener : (Any?) -> Unit
