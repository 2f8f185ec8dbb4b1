/*
 * Chooses the date header to insert between two adjacent paged transactions. It returns a
 * separator carrying the later transaction's full date when that transaction is first or starts a
 * new day. It returns null at the end of the list or when both fall on the same day.
 */
package app.transaction

import com.mobile.whitelabel.models.rent.TransactionUIModel
import app.datetime.DatePattern

inline fun TransactionsViewModel.dateSeparator(prevTransaction: TransactionUIModel?, transaction: TransactionUIModel?): TransactionUIModel.Separator? {

    val currentTransactionDate = transaction?.let {
        dateUtil.reformatDate(it.fullDate, DatePattern.DASH_DATE_FORMAT, DatePattern.SHORT_PATTER)
    }
    val previousTransactionDate = prevTransaction?.let {
        dateUtil.reformatDate(it.fullDate, DatePattern.DASH_DATE_FORMAT, DatePattern.SHORT_PATTER)
    }

    // Days are compared by their reformatted short strings, not by fullDate, so only what the
    // short pattern keeps decides whether a new header appears.
    return when {
        prevTransaction == null && transaction != null ->
            TransactionUIModel.Separator(transaction.fullDate)
        transaction != null && currentTransactionDate != previousTransactionDate ->
            TransactionUIModel.Separator(transaction.fullDate)
        else ->
            null
    }
}
