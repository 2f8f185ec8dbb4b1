package app.signature.document


// Pdf Events
// ----------

/**
 * Dispatched when an input field in a PDF document changes.
 * Both [token] and [value] may be null.
 */
data class PdfInputChanged(val token: String?, val value: String?) : PageAction()
