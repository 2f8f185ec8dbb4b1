package transactiondetails

import com.mobile.whitelabel.enums.transations.TransactionTypes
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction

/** Whether the tenant can pay a transaction online from its details screen. */
object TransactionPaymentRules {

    /**
     * True when something is left to pay ([paymentStatus] open, partly paid or overdue, with a
     * balance above zero) and the transaction's landlord is among the tenant's [contacts] with at
     * least one payment method (card or bank account) not blocked.
     */
    fun canPay(contacts: List<ClientContact>?, transaction: Transaction, paymentStatus: TransactionTypes): Boolean {
        val payable = paymentStatus == TransactionTypes.OPEN ||
            paymentStatus == TransactionTypes.PARTIAL ||
            paymentStatus == TransactionTypes.OVERDUE
        if (!payable || (transaction.balance ?: 0.0) <= 0.0) return false
        val contact = contacts?.firstOrNull { it.userId != null && it.userId == transaction.userId } ?: return false
        return contact.isCardBlocked() != true || contact.isBankAccountBlocked() != true
    }
}
