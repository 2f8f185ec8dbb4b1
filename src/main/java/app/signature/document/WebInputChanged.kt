package app.signature.document


// Web Events
// ----------

/**
 * Dispatched when an input field in an HTML document changes.
 */
data class WebInputChanged(val token: String?, val value: String) : PageAction()
