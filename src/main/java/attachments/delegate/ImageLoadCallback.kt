package attachments.delegate

/**
 * Told when a remote image has loaded; [isCanceled] tells the loader whether the result is still
 * wanted.
 */
interface ImageLoadCallback {
    val isCanceled: Boolean

    fun onResourceReady(resource: Any)
}
