package com.mobile.whitelabel.models.attachments

import java.io.File

/**
 * Where a downloaded attachment is kept inside this directory: one file per server file id, so
 * two files with the same name do not overwrite each other.
 */
fun File.fileIn(name: String, id: String): File = File(this, "${id}_$name")
