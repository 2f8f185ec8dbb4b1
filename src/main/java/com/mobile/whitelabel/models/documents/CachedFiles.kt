/*
 * Maps tokens to cached stamp image files and document ids to cached PDF files.
 */
package com.mobile.whitelabel.models.documents

import java.io.File

data class CachedFiles(
    val stampsByToken: Map<String, File>,
    val pdfByDocId: Map<String, File>
)
