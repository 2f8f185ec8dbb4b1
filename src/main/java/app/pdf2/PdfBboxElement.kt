package app.pdf2

import com.mobile.whitelabel.enums.DocumentElements

/**
 * Position and size of a document field on a PDF page.
 */
data class PdfBboxElement(
    val fieldKey: DocumentElements,
    val token: String,
    val page: Int,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float
)
