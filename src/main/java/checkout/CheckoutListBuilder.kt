/*
 * Builds the ordered list of rows for a payment checkout screen from the saved payments and a
 * config. Card rows come first, then bank account rows. Each group can be led by a header and
 * followed by rows for adding a new method. Synthetic rows use fixed negative ids from -1 to -6,
 * while saved payments keep their own id.
 */
package checkout

import com.mobile.whitelabel.enums.FundingStripeCards
import com.mobile.whitelabel.enums.checkout.CardTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.payments.checkout.CheckoutConfig
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData

object CheckoutListBuilder {

    fun buildCheckoutList(
        payments: Payments,
        checkoutConfig: CheckoutConfig,
        listOfHeaderText: ArrayList<String>,
        listOfAddText: ArrayList<String>
    ): ArrayList<PaymentCheckoutData> {

        val listOfData: ArrayList<PaymentCheckoutData> = arrayListOf()

        // Cards and google pay
        if (checkoutConfig.isCardsAllow) {
            // The header is skipped for products or when no header text was given.
            if (!checkoutConfig.isProduct && listOfHeaderText.isNotEmpty()) listOfData.add(PaymentCheckoutData(
                -1,
                PaymentTypes.HEADER,
                listOfHeaderText[0])
            )
            if (checkoutConfig.isGooglePayAllow) listOfData.add(
                PaymentCheckoutData(
                    -2,
                    PaymentTypes.GOOGLE_PAY,
                    CardTypes.GPAY.realName,
                    fee = checkoutConfig.cardFee,
                    calculatedFee = checkoutConfig.calculatedCardFee
                )
            )
            val listOfCards = payments.list.filter { it.type == PaymentTypes.CARD.value } as ArrayList<Payment>
            listOfCards.forEach {
                // A card whose funding matches the debit value gets the debit fees. Any other
                // card, including one without details, gets the general card fees.
                listOfData.add(PaymentCheckoutData(
                    it.id,
                    PaymentTypes.find(it.type),
                    it.getCardName(),
                    it,
                    fee = if (it.details?.funding == FundingStripeCards.DEBIT.value) checkoutConfig.cardDebitFee else checkoutConfig.cardFee,
                    calculatedFee = if (it.details?.funding == FundingStripeCards.DEBIT.value) checkoutConfig.calculatedCardDebitFee else checkoutConfig.calculatedCardFee
                ))
            }
            // Add rows appear for any count other than exactly two, so zero, one or three saved
            // cards all get both. listOfAddText then needs at least two entries.
            if (listOfCards.size != 2) {
                listOfData.add(PaymentCheckoutData(
                    -3,
                    PaymentTypes.NEW_CARD,
                    listOfAddText[0]
                ))
                listOfData.add(PaymentCheckoutData(
                    -6,
                    PaymentTypes.NEW_CARD,
                    listOfAddText[1]
                ))
            }
        }
        // Bank accounts
        if (checkoutConfig.isBankAccountsAllow) {
            val listOfBanksAccount = payments.list.filter { it.type == PaymentTypes.BANK_ACCOUNT.value } as ArrayList<Payment>
            // The bank section shows when instant verification is on or an account exists. Its
            // header uses the second text only when exactly two were given. listOfHeaderText[0] is
            // read here with no emptiness check, so the list must hold at least one entry.
            if (payments.meta.isInstantVerificationEnabled || listOfBanksAccount.isNotEmpty()) {
                listOfData.add(PaymentCheckoutData(
                    -4,
                    PaymentTypes.HEADER,
                    if (listOfHeaderText.size == 2) listOfHeaderText[1] else listOfHeaderText[0])
                )
                listOfBanksAccount.forEach {
                    listOfData.add(PaymentCheckoutData(
                        it.id,
                        PaymentTypes.find(it.type),
                        it.details?.bankName,
                        it,
                        fee = checkoutConfig.bankAccountFee,
                        calculatedFee = checkoutConfig.calculatedBankAccountFee
                    ))
                }
                // This step needs a third entry in listOfAddText. For example, one saved account
                // with verification on gives header -4, then the account, then NEW_BANK -5.
                if (listOfBanksAccount.size != 2 && payments.meta.isInstantVerificationEnabled) {
                    listOfData.add(PaymentCheckoutData(
                        -5,
                        PaymentTypes.NEW_BANK,
                        listOfAddText[2]
                    ))
                }
            }
        }
        return listOfData
    }
}
