package app.signature.document


/**
 * DocumentSource variant referring to the PDF by uri string, not holding content.
 */
data class Pdf(val uri: String) : DocumentSource()
