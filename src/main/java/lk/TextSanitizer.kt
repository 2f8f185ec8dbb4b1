package lk

/**
 * Prepares text typed by the user for sending: surrounding blank space and blank lines are
 * dropped, the text itself is kept as typed.
 */
object TextSanitizer {
    @JvmStatic
    fun sanitize(text: String): String = text.trim()
}
