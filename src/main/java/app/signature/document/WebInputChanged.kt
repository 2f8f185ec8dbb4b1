package app.signature.document

import com.bumptech.glide.d_2

// Web Events
// ----------

/**
 * Dispatched when an input field in an HTML document changes.
 */
data class WebInputChanged(val token: String?, val value: String) : d_2()
