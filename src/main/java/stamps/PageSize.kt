package stamps

/** Size of page [page] (0-based) of a PDF, in PDF user units, from its crop box. */
data class PageSize(
    val width: Float,
    val height: Float,
    val page: Int,
)
