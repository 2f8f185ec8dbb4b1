/*
 * Gives the main notification settings screen two NavDirections. Each is an
 * ActionOnlyNavDirections that names one action id and carries no arguments, so navigating with
 * either one only follows that action in the graph.
 */
package com.mobile.whitelabel.presentation.main.more.settings.notifications.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/** From the main notification settings to the account and lease settings. */
object NotifyMainFragmentDirections {

    fun actionNotifyMainFragmentToNotifyAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notify_main_fragment_to_notify_account_fragment)

    fun actionNotifyMainFragmentToNotifyLeaseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notify_main_fragment_to_notify_lease_fragment)
}
