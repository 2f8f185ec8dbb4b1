package icons

import androidx.annotation.DrawableRes
import com.mobile.whitelabel.enums.checkout.CardTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.tenantcloud.tenant.R

/**
 * The icon of a saved payment method: a bank for bank accounts, the Google Pay card for Google Pay
 * (method or card brand), else the card icon (the app has one card picture for every brand).
 */
@DrawableRes
fun paymentIconRes(type: PaymentTypes?, cardBrand: CardTypes?): Int = when {
    type == PaymentTypes.BANK_ACCOUNT || type == PaymentTypes.US_BANK_ACCOUNT || type == PaymentTypes.NEW_BANK -> R.drawable.ic_bank_account
    type == PaymentTypes.GOOGLE_PAY || cardBrand == CardTypes.GPAY -> R.drawable.ic_card_gpay
    cardBrand == null -> R.drawable.ic_card_default
    else -> R.drawable.ic_card
}
