/*
 * Turns a click into one navigation call chosen by kind. Kind 1 reads target as a DetailsFragment
 * and payload as a String listing id. Every other kind reads target as a
 * TransactionDetailsFragment and payload as a payment result. Both branches navigate through the
 * fragment's nav controller and pass flag into the action, so target, payload and kind must agree
 * or a cast throws.
 */
package app.checkout

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.payments.PaymentUIModel
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopaySetupFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.TransactionDetailsFragment
import com.tenantcloud.tenant.R
import app.actions.ActionToDetailsMessages
import transactiondetails.ActionToPayments
import datastore.AppDataStore
import kotlinx.coroutines.launch

/**
 * The branches of CheckoutClickListener2 for kind 1 (the details screen) and the last (transaction
 * details), moved unchanged; CheckoutClickListener2 hands those kinds on here.
 */
internal class CheckoutClickListener2Pending(
    private val target: Any,
    private val flag: Boolean,
    private val payload: Any?,
    private val kind: Int,
) {
    fun onClick(view: View?) {
        when (kind) {
            1 -> {
                target as DetailsFragment
                val partnerListingId = payload as String
                val navController = target.findNavController()
                val contactPhone = target.contactPhone
                val contactName = target.contactName
                // The fourth argument is always true. The contact phone and name come from the
                // fragment at the moment of the click.
                navController.navigate(ActionToDetailsMessages(contactPhone, partnerListingId, contactName,true,flag))
            }

            else -> {
                // Any kind other than 1 ends up here, so an unexpected kind still needs a
                // TransactionDetailsFragment target, or a ClassCastException is thrown.
                target as TransactionDetailsFragment
                @Suppress("UNCHECKED_CAST")
                val value = payload as Res<List<PaymentUIModel>>
                val navController = target.findNavController()
                // Only a SUCCESS result is accepted. Any other Res state throws ClassCastException
                // here.
                val list = value.let { (it as Res.SUCCESS<List<PaymentUIModel>>).data }
                // An empty SUCCESS list still navigates, passing an empty array.
                val array = list.toTypedArray()
                navController.navigate(ActionToPayments(array,flag))
            }
        }
    }
}
