/*
 * Enumerates three transaction fragment kinds: batch, recurring and invoices.
 */
package com.mobile.whitelabel.enums

enum class TransactionFragmentsTypes {
    BATCH,
    RECURRING,
    INVOICES
}
