/*
 * Routes clicks on checkout-related screens by kind, casting target and payload to what that kind
 * expects. Kind 0 on the checkout activity either hands off to verification or submission, or
 * snapshots autopay settings and enables autopay through the view model. Kind 2 on the autopay
 * setup fragment writes the chosen schedule into the lease and opens the checkout activity for a
 * result. All other kinds go to CheckoutClickListener2Pending with the same arguments.
 */
package app.checkout

import android.view.View
import android.content.Intent
import androidx.core.os.bundleOf
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopaySetupFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import kotlinx.coroutines.launch

internal class CheckoutClickListener2(
    private val target: Any,
    private val flag: Boolean,
    private val payload: Any?,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Builds the details-screen listener, passing partnerListingId as payload and fixing kind to
     * 1.
     */
    constructor(detailsFragment: DetailsFragment, flag: Boolean, partnerListingId: String) : this(detailsFragment, flag, partnerListingId, 1)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                target as CheckoutActivity
                val contact = payload as ClientContact
                if (target.shouldProceed) {
                    target.verifyLandlordOrSubmit()
                } else {
                    target.startProgress()
                    val viewModel: CheckoutViewModel = target.requireViewModel()
                    // extraFee wins when set, then the lease's amount for the contact, then 0.0.
                    val amount = target.extraFee ?: target.leaseRecurring?.amount(contact) ?: 0.0
                    // These values are read at click time, before launching. The !! require a
                    // lease with daysBeforeDue, userEndDate and id, plus a selected payment, or a
                    // NullPointerException is thrown.
                    val daysBeforeDue = target.leaseRecurring?.daysBeforeDue!!
                    val endDate = target.leaseRecurring?.userEndDate!!
                    val id = target.leaseRecurring?.id!!
                    val selectedPayment = target.selectedPayment
                    val paymentCheckoutId = selectedPayment?.id!!
                    // leaseId and isEnabled stay nullable and are passed as they are when the
                    // lease has no autopay.
                    val leaseId = target.leaseRecurring?.autopay?.id
                    val isEnabled = target.leaseRecurring?.autopay?.isEnabled
                    viewModel.viewModelScope.launch {
                        viewModel.enableAutopay(
                            amount,
                            endDate,
                            daysBeforeDue,
                            id,
                            paymentCheckoutId,
                            leaseId,
                            isEnabled,
                            flag
                        )
                    }
                }
            }

            2 -> {
                target as AutopaySetupFragment
                val leaseRecurring = payload as LeaseRecurring
                val viewModel = target.requireViewModel()
                val userId = leaseRecurring.userId
                val dataStore = viewModel.dataStore as AppDataStore
                // client is null when no contact's relationId equals the lease's userId, and
                // amount is then called with null.
                val client = dataStore.contacts.find { it.relationId == userId }
                val intent = Intent(target.requireActivity(), CheckoutActivity::class.java)
                // This mutates the payload object itself, so the chosen end date and days before
                // due stay on it for later clicks.
                leaseRecurring.let {
                    it.userEndDate = target.selectedDate
                    it.daysBeforeDue = target.selectedValue.type.value.toInt()
                }
                val pairs = arrayOf(
                    "leaseRecurring" to leaseRecurring,
                    "setup_autopay_from_checkout" to flag,
                    "setup_data" to CheckoutSetupData(
                        name = target.getString(R.string.invoice_schedule),
                        transactionType = CheckoutTypes.AUTOPAY,
                        balance = leaseRecurring.amount(client),
                    )
                )
                // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold,
                // so leaseRecurring and CheckoutSetupData must be of an accepted type.
                intent.putExtras(bundleOf(*pairs))
                // Launching through resultLauncher returns the activity's result to the callback
                // registered with it.
                target.resultLauncher.launch(intent)
            }

            // Kind 1 (the details screen) and the transaction details' kind have their branches
            // in CheckoutClickListener2Pending.
            else -> CheckoutClickListener2Pending(target, flag, payload, kind).onClick(view)
        }
    }
}
