/*
 * Bundles four fragment callbacks behind one function type chosen by kind: 0 handles a Res, 1
 * opens transaction details, 2 resolves a string resource and anything else shows an error dialog.
 * Every kind but 2 returns Unit.
 */
package app.transaction

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionsFragment
import navigation.NavigationHelper

class TransactionsCallback(
    val fragment: TransactionsFragment,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The result reaches handleResult only when contentIfNotHandled is true; otherwise
                // this branch does nothing but return Unit.
                if ((p1 as Res<*>).contentIfNotHandled) {
                    fragment.handleResult(p1)
                }
                Unit
            }
            1 -> {
                NavigationHelper.findNavController(fragment).navigate(
                    ActionToDetails(
                        (p1 as Transaction).id.toInt()
                    )
                )
                Unit
            }
            2 -> {
                fragment.getString(p1 as Int)
            }
            else -> {
                fragment.showDialog(p1 as ErrorResponse)
                Unit
            }
        }
    }
}
