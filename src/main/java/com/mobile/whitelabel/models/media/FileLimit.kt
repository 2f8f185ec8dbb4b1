/*
 * Pairs a file type and integer category with an integer limit.
 */
package com.mobile.whitelabel.models.media

import com.mobile.whitelabel.enums.FileTypes

data class FileLimit(val type: FileTypes, val categoryType: Int, val limit: Int)
