/*
 * Pairs each attachment section with a numeric id and its title string.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

/**
 * Ids are not in declaration order, so an entry's ordinal cannot stand in for its value.
 */
enum class AttachmentsSections(val value: Int, @StringRes val resourceId: Int) {
    COPY_OF_PHOTO_ID(77, R.string.photo_of_id),
    LETTER_OF_EMPLOYMENT(73, R.string.letter_of_employment),
    VERIFICATION_OF_ADDITIONAL_INCOME(76, R.string.additional_income_verification),
    BANK_STATEMENT(74, R.string.bank_statement_required),
    PAY_STUBS(72, R.string.pay_stubs_required),
    TAX_RETURNS(75, R.string.tax_returns),
    ADDITIONAL_ATTACHMENTS(16, R.string.addition_attachments),
    /**
     * This entry and the next have their own ids but reuse the titles of the plain bank statement
     * and pay stub sections.
     */
    INCOME_VERIFICATION_BANK_STATEMENT(174, R.string.bank_statement_required),
    INCOME_VERIFICATION_PAY_STUBS(173, R.string.pay_stubs_required);
}
