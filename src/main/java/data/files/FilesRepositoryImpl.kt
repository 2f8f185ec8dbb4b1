/*
 * Implements AddAttachmentRepository by exposing the file API service as a property.
 */
package data.files

import app.api3.FileApi

class FilesRepositoryImpl(
    val filesApiService: FileApi
) : AddAttachmentRepository
