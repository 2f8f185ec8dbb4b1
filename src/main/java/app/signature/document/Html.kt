package app.signature.document


/**
 * DocumentSource variant holding HTML markup inline, unlike Pdf which holds a uri.
 */
internal data class Html(
    val rawHtml: String
) : DocumentSource()
