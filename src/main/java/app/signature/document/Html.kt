package app.signature.document

import com.bumptech.glide.c_2

/**
 * c_2 variant holding HTML markup inline, unlike Pdf which holds a uri.
 */
internal data class Html(
    val rawHtml: String
) : c_2()
