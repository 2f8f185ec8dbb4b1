/*
 * Either builds the paging adapter for the transactions list or opens the website login page in a
 * browser, chosen by kind. It returns the adapter or Unit. The adapter gets two delegates, one for
 * transactions and one for separators, and both share the view model's date utility.
 */
package app.transaction

import app.clicklisteners.ItemDiffCallback
import app.events.openUrlInBrowser
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionsFragment
import transaction.items.SeparatorDelegate
import transaction.items.TransactionAdapter
import transaction.items.TransactionDelegate

class TransactionsInitAction(
    val fragment: TransactionsFragment,
    val kind: Int
) : () -> Any? {

    // kind 0 builds the transactions adapter, anything else opens the website login page
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val moshi = fragment.requireViewModel().moshi
                val dateUtil = fragment.requireViewModel().dateUtil
                val userId = fragment.requireViewModel().userId.toString()
                // Clicking a transaction calls TransactionsCallback with kind 1, which navigates
                // to that transaction's details using its id converted to Int.
                val onItemClick = TransactionsCallback(fragment, 1)
                TransactionAdapter(
                    ItemDiffCallback(24),
                    arrayOf(
                        TransactionDelegate(dateUtil, moshi, userId, onItemClick),
                        SeparatorDelegate(dateUtil)
                    )
                )
            }
            else -> {
                openUrlInBrowser(fragment.requireContext(), "https://portal.example/login", fragment.dialog)
                Unit
            }
        }
    }
}
