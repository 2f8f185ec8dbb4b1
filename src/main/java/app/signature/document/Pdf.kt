package app.signature.document

import com.bumptech.glide.c_2

/**
 * c_2 variant referring to the PDF by uri string, not holding content.
 */
data class Pdf(val uri: String) : c_2()
