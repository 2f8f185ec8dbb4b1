/*
 * DocumentOutput variant that refers to the resulting PDF by uri, while PatchedHtml holds its
 * markup inline.
 */
package app.signature.document

import output.DocumentOutput

data class StampedPdf(val uri: String) : DocumentOutput()
