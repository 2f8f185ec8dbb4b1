package app.signature.document

import com.bumptech.glide.d_2

// Pdf Events
// ----------

/**
 * Dispatched when an input field in a PDF document changes.
 * Both [token] and [value] may be null.
 */
data class PdfInputChanged(val token: String?, val value: String?) : d_2()
