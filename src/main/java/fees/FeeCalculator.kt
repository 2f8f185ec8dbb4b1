package fees

import android.content.Context
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.models.payments.checkout.Fee
import com.tenantcloud.tenant.R

/**
 * The processing fee of a payment method, for the checkout and autopay screens.
 *
 * calculateFees gives (is the fee charged, the fee line's text, the fee rule's text):
 * - charged: the fee is not hidden from the payer and the server's [calculatedFee] for the amount
 *   is above zero;
 * - the fee line: the calculated fee as a price ("$3.20"), plus the tax on it for a product, or
 *   "No fee will apply";
 * - the rule: each fee part, a percentage ("2.9%") or a fixed amount ("$0.30"), joined with " + "
 *   ("2.9% + $0.30"), or "$0.00" without parts.
 */
class FeeCalculator(private val context: Context) {

    fun calculateFees(
        amount: List<Fee>?,
        isHidden: Boolean,
        calculatedFee: Double?,
        taxesRate: Double,
        isProduct: Boolean,
    ): Triple<Boolean, String, String> {
        val rule = amount.orEmpty()
            .joinToString(" + ") { fee -> if (fee.type == TYPE_PERCENT) "${trim(fee.size)}%" else fee.size.formattedPrice() }
            .ifEmpty { 0.0.formattedPrice() }
        val charged = !isHidden && (calculatedFee ?: 0.0) > 0.0
        val line = if (charged) {
            val fee = calculatedFee!!
            val withTaxes = if (isProduct) fee + fee * taxesRate / 100.0 else fee
            withTaxes.formattedPrice()
        } else {
            context.getString(R.string.no_fee_will_apply)
        }
        return Triple(charged, line, rule)
    }

    /** 2.0 as "2", 2.9 as "2.9". */
    private fun trim(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()

    private companion object {
        const val TYPE_PERCENT = "percent"
    }
}
