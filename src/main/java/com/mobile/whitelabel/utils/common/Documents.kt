/*
 * Lists in-app documents, each with a title string resource and optionally a web URL or an HTML
 * resource. No entry here sets htmlRes, so it is null for all of them, and INTERNET_PURCHASE also
 * has a null url. Code that shows a document must handle a missing source.
 */
package com.mobile.whitelabel.utils.common

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class Documents(@StringRes val titleRes: Int, val url: String? = null, val htmlRes: Int? = null) {
    TERMS_OF_AGREEMENT(
        titleRes = R.string.label_terms_of_agreement,
        url = "https://www.docs.example/application-screening-terms-and-conditions?nohead&nofoot"
    ),
    TERMS_MAIN(
        titleRes = R.string.label_terms_and_conditions,
        url = "https://www.docs.example/terms?nohead=true&nofoot=true"
    ),
    PRIVACY_POLICY(
        titleRes = R.string.label_privacy_policy,
        url = "https://www.docs.example/privacy?nohead=true&nofoot=true"
    ),
    /**
     * Uses the same URL as TERMS_OF_AGREEMENT; only the title resource differs.
     */
    TERMS_OF_USE_APPLICATIONS(
        titleRes = R.string.label_terms_of_use,
        url = "https://www.docs.example/application-screening-terms-and-conditions?nohead&nofoot"
    ),
    /**
     * Neither url nor htmlRes is given, so both keep their null defaults.
     */
    INTERNET_PURCHASE(
        titleRes = R.string.label_internet
    ),
}
