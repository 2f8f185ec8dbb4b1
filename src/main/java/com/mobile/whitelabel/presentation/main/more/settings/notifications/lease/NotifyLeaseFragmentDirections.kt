package com.mobile.whitelabel.presentation.main.more.settings.notifications.lease

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.tenantcloud.tenant.R

/** From the lease notification settings to the settings of one notification type. */
object NotifyLeaseFragmentDirections {

    fun actionNotifyLeaseFragmentToNotifyLeaseTypeFragment(item: NotificationItem): NavDirections =
        ActionNotifyLeaseFragmentToNotifyLeaseTypeFragment(item)

    private data class ActionNotifyLeaseFragmentToNotifyLeaseTypeFragment(val item: NotificationItem) : NavDirections {
        override val actionId: Int get() = R.id.action_notify_lease_fragment_to_notify_lease_type_fragment

        /** The item is not parcelable: its description and API key go as they are. */
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("descriptionRes", item.descriptionRes)
                putSerializable("apiKey", item.apiKey)
            }
    }
}
