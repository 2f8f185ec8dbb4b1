/*
 * When invoked, runs one of three invoice-screen actions chosen by flowResult. With 0 it builds
 * and returns the invoice list adapter, with 1 it opens a login page in the browser, and with any
 * other value it navigates to the transactions screen set to invoices.
 */
package app.invoices

import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.presentation.main.rent.invoices.InvoicesFragment
import app.invoice.InvoiceDelegationAdapter
import app.invoice.invoiceDelegate
import app.pdf.SwitchFunction3
import app.events.openUrlInBrowser
import rent.ActionToTransactions

class InvoicesActionFactory(private val fragment: InvoicesFragment, private val flowResult: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (flowResult) {
            0 -> {
                return InvoiceDelegationAdapter(
                    invoiceDelegate(
                        contacts = fragment.requireViewModel().dataStore.contacts,
                        onItemClick = SwitchFunction3(fragment, 7)
                    )
                )
            }
            1 -> {
                openUrlInBrowser(fragment.requireContext(), "https://portal.example/login", fragment.dialog)
            }
            else -> {
                fragment.findNavController().navigate(
                    ActionToTransactions(arrayOf(), TransactionFragmentsTypes.INVOICES, false, false)
                )
            }
        }
        // Only branch 0 returns a real value. Branch 1 and the navigation branch only have side
        // effects and fall through to return Unit.
        return Unit
    }
}
