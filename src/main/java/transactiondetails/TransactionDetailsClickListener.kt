/*
 * A click listener for the transaction details screen, where an integer type chosen at
 * construction sets what a click does. Type 0 navigates up. Any other value opens the attachments
 * screen with the view model's FileTC files.
 */
package transactiondetails

import com.mobile.whitelabel.models.jsonapi.FileTC
import android.view.View
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.TransactionDetailsFragment

class TransactionDetailsClickListener(
    private val fragment: TransactionDetailsFragment,
    private val type: Int
) : View.OnClickListener {

        // type 0: navigate back, otherwise: open attachments
        override fun onClick(view: View) {
            when (type) {
                0 -> fragment.findNavController().navigateUp()
                else -> with(fragment) {
                    findNavController().navigate(
                        AttachmentsAction(
                            requireViewModel().files.filterIsInstance<FileTC>().toTypedArray()
                        )
                    )
                }
            }
        }
}
