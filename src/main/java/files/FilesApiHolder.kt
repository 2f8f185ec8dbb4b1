/*
 * Holds one FileApi instance, exposed as the read-only filesApiService property.
 */
package files

import app.api3.FileApi

class FilesApiHolder(val filesApiService: FileApi)
