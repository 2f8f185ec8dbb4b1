package app.pdf2

import com.mobile.whitelabel.enums.DocumentElements

/**
 * Represents a downloaded image file with its corresponding DocumentElement.
 */
data class DownloadedFile(
    val fieldKey: DocumentElements,
    val token: String,
    val imageUrl: String,
    val pathToFile: String?
)
