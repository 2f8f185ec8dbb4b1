package app.ratings

import com.mobile.whitelabel.enums.transations.TransactionTypes

/**
 * The status badge of a transaction: its status code (TransactionTypes.find), except that an open
 * or partly paid transaction the server flags overdue shows as OVERDUE. A late fee is a charge of
 * its own: its flag does not change the badge.
 */
object TransactionStatusMapper {

    @JvmStatic
    fun map(isOverdue: Boolean, isLateFee: Boolean, status: Int?): TransactionTypes {
        val type = TransactionTypes.find(status)
        return if (isOverdue && (type == TransactionTypes.OPEN || type == TransactionTypes.PARTIAL)) TransactionTypes.OVERDUE
        else type
    }

    @JvmStatic
    fun getType(isOverdue: Boolean, isLateFee: Boolean, status: Int?): TransactionTypes = map(isOverdue, isLateFee, status)

    @JvmStatic
    fun resolve(isOverdue: Boolean, isLateFee: Boolean, status: Int?): TransactionTypes = map(isOverdue, isLateFee, status)
}
