package com.mobile.whitelabel.enums

/** Kinds of file a picker may offer, each by the MIME types it accepts. */
enum class ExtTypes(val mimeTypes: List<String>) {
    IMAGE(listOf("image/*")),
    PDF(listOf("application/pdf")),
    DOCUMENT(
        listOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "text/plain"
        )
    )
}
