/*
 * Document kinds parsed by Moshi, each with a label string resource.
 */
package com.mobile.whitelabel.enums.snappt

import com.tenantcloud.tenant.R
import com.squareup.moshi.Json

enum class LanvoZoDocumentType(val resId: Int) {
    @Json(name = "bank_statement")
    BANK_STATEMENT(R.string.bank_statement),

    @Json(name = "paystub")
    PAY_STUB(R.string.pay_stubs),

    /**
     * Resource id 0 here means there is no label.
     */
    @Json(name = "UNKNOWN")
    UNKNOWN(0),
}
