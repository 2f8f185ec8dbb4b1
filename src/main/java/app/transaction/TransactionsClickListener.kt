/*
 * Handles two buttons on the transactions screen. Kind 0 finishes the hosting activity, and any
 * other kind shows a warning dialog whose option opens the website through TransactionsInitAction
 * with kind 1.
 */
package app.transaction

import android.view.View
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionsFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType

class TransactionsClickListener(
    val fragment: TransactionsFragment,
    val kind: Int
) : View.OnClickListener {

    // kind 0 closes the screen, anything else offers to open the website
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> fragment.requireActivity().finish()
            else -> {
                // The message text goes through toCustomFont with the yes label as its argument.
                // The browser opens only if the dialog invokes its option function, never on this
                // click itself.
                fragment.showDialog(
                    title = fragment.getString(R.string.open_website),
                    spannableString = fragment.getString(R.string.insurance_not_available).toCustomFont(
                        fragment.requireActivity(),
                        *arrayOf(
                            fragment.getString(R.string.yes)
                        )
                    ),
                    dialogType = DialogType.WARNING,
                    optionFunction = { TransactionsInitAction(fragment, 1).invoke() }
                )
            }
        }
    }
}
