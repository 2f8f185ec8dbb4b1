package com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.tenantcloud.tenant.R

/** From the autopay view to the autopay set-up (nav_home): editing it, or turning it off. */
object AutopayViewFragmentDirections {

    /** Edit: the set-up opens on this recurring in edit mode. */
    fun actionBackCreateAutopay(leaseRecurring: LeaseRecurring, isFromCheckout: Boolean): NavDirections =
        Action(R.id.action_back_create_autopay, Bundle().apply {
            putParcelable("lease_recurring", leaseRecurring)
            putBoolean("isEdit", true)
            putBoolean("isFromCheckout", isFromCheckout)
        })

    /** Disable: the set-up opens on this recurring (read back by AutopaySetupFragmentArgs). */
    fun actionAutopaySelectDisable(accNumber: LeaseRecurring): NavDirections =
        Action(R.id.action_autopay_select_disable, Bundle().apply {
            putParcelable("lease_recurring", accNumber)
        })

    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
