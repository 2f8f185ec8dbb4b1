/*
 * DocumentOutput variant that holds the resulting HTML inline, while StampedPdf refers to its
 * result by uri.
 */
package app.signature.document

import output.DocumentOutput

data class PatchedHtml(val html: String) : DocumentOutput()
