package com.mobile.whitelabel.utils.file

import com.tenantcloud.tenant.R
import androidx.core.content.FileProvider

/**
 * Supplies R.xml.file_path as the path configuration for FileProvider.
 */
class WLFileProvider : FileProvider(R.xml.file_path)
