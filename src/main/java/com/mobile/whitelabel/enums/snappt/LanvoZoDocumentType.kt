package com.mobile.whitelabel.enums.snappt

import com.tenantcloud.tenant.R
import com.squareup.moshi.Json as JsonFieldName

enum class LanvoZoDocumentType(val resId: Int) {
    @JsonFieldName(name = "bank_statement")
    BANK_STATEMENT(R.string.bank_statement),

    @JsonFieldName(name = "paystub")
    PAY_STUB(R.string.pay_stubs),

    /**
     * resId 0 is not a valid string resource, so check for it before resolving.
     */
    @JsonFieldName(name = "UNKNOWN")
    UNKNOWN(0),
}
