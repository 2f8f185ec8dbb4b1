package app.pdf2

import android.graphics.Bitmap

/**
 * Represents a stamp (either an image or text) to be placed on the PDF.
 */
data class PdfStamp(
    val pageIndex: Int,
    val x: Float,
    val y: Float,
    val bitmap: Bitmap? = null, // For image stamps
    val text: String? = null
)
