/*
 * Lease invoicing modes as integer codes: 0 for separated, 1 for combined.
 */
package com.mobile.whitelabel.enums

enum class LeaseInvoicingType(val value: Int) {
    SEPARATED(0), COMBINED(1)
}
