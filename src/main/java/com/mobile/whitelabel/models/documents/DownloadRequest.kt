/*
 * Sealed type with two cases for one download: a document's source PDF, or a stamp PNG for one
 * document element field.
 */
package com.mobile.whitelabel.models.documents

import com.mobile.whitelabel.enums.DocumentElements

sealed class DownloadRequest {
    data class SourcePdf(val docId: String, val title: String, val pdfUrl: String) : DownloadRequest()
    data class StampPng(val fieldKey: DocumentElements, val token: String, val imageUrl: String) : DownloadRequest()
}
