package com.mobile.whitelabel.utils.file

import com.tenantcloud.tenant.R
import androidx.core.content.FileProvider as BaseFileProvider

/**
 * Supplies R.xml.file_path as the path configuration for BaseFileProvider.
 */
class WLFileProvider : BaseFileProvider(R.xml.file_path)
