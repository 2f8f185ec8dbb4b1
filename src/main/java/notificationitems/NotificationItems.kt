/*
 * Maps a settings screen type to a pair of its title string resource and its rows. Each branch
 * pairs a fixed description string and API key with one nullable field of the settings response.
 * The local item helper turns a null field into null, and listOfNotNull drops those, so rows keep
 * the written order and only categories present in the response appear. If every field of a branch
 * is null the list is empty, while the title is still returned.
 */
package notificationitems

import com.mobile.whitelabel.enums.NotificationScreenType
import com.mobile.whitelabel.models.notifications.NotificationApiKey
import com.mobile.whitelabel.models.notifications.NotificationCategory
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.models.notifications.NotificationSettingsResponse
import com.tenantcloud.tenant.R

/**
 * The rows of one notification settings screen: its title and one item for each category of
 * [type] the settings hold (a category the response leaves out has no row, as on the lease
 * screen).
 */
fun buildNotificationItems(
    type: NotificationScreenType,
    settings: NotificationSettingsResponse,
): Pair<Int, List<NotificationItem>> {
    // Returns null for a missing category, or a NotificationItem carrying the category's value.
    // For example, with settings.invoicesDue null and the other three invoice fields set, the
    // invoices screen gets three rows: posted, overdue, late fee posted.
    fun item(descriptionRes: Int, key: NotificationApiKey, category: NotificationCategory?) =
        category?.let { NotificationItem(descriptionRes, key, it) }

    // The when has no else, so these branches cover every NotificationScreenType value; a new
    // value needs its own branch before this compiles.
    return when (type) {
        // At most four rows.
        NotificationScreenType.UTILITY_SETUPS -> R.string.utility_setups to listOfNotNull(
            item(R.string.notify_utility_setups_enabled, NotificationApiKey.UTILITY_SETUPS_ENABLED, settings.utilitySetupsEnabled),
            item(R.string.notify_utility_setups_not_activated, NotificationApiKey.UTILITY_SETUPS_NOT_ACTIVATED, settings.utilitySetupsNotActivated),
            item(R.string.notify_utility_setups_purchase_requested, NotificationApiKey.UTILITY_SETUPS_PURCHASE_REQUESTED, settings.utilitySetupsPurchaseRequested),
            item(R.string.notify_utility_setups_update_information, NotificationApiKey.UTILITY_SETUPS_UPDATE_INFORMATION, settings.utilitySetupsUpdateInformation),
        )
        // At most five rows, from initiated through autopay initiated.
        NotificationScreenType.ONLINE_PAYMENTS -> R.string.online_payments to listOfNotNull(
            item(R.string.notify_payments_initiated, NotificationApiKey.PAYMENTS_INITIATED, settings.paymentsInitiated),
            item(R.string.notify_payments_successfully, NotificationApiKey.PAYMENTS_SUCCESSFULLY, settings.paymentsSuccessfully),
            item(R.string.notify_payments_failed, NotificationApiKey.PAYMENTS_FAILED, settings.paymentsFailed),
            item(R.string.notify_payments_autopay_changed, NotificationApiKey.PAYMENTS_AUTOPAY_CHANGED, settings.paymentsAutopayChanged),
            item(R.string.notify_payments_autopay_initiated, NotificationApiKey.PAYMENTS_AUTOPAY_INITIATED, settings.paymentsAutopayInitiated),
        )
        // At most four rows.
        NotificationScreenType.INVOICES -> R.string.invoices to listOfNotNull(
            item(R.string.notify_invoices_posted, NotificationApiKey.INVOICES_POSTED, settings.invoicesPosted),
            item(R.string.notify_invoices_due, NotificationApiKey.INVOICES_DUE, settings.invoicesDue),
            item(R.string.notify_invoices_overdue, NotificationApiKey.INVOICES_OVERDUE, settings.invoicesOverdue),
            item(R.string.notify_invoices_late_fee_posted, NotificationApiKey.INVOICES_LATE_FEE_POSTED, settings.invoicesLateFeePosted),
        )
        // The RENT_REPORTING keys are paired with the response's tellaRio fields; a key and its
        // field must stay matched, since the key is what the row sends back.
        NotificationScreenType.RENT_REPORTING -> R.string.rent_reporting to listOfNotNull(
            item(R.string.notify_rent_reporting_enabled, NotificationApiKey.RENT_REPORTING_ENABLED, settings.tellaRioEnabled),
            item(R.string.notify_rent_reporting_autopay_initiated, NotificationApiKey.RENT_REPORTING_AUTOPAY_INITIATED, settings.tellaRioAutopayInitiated),
            item(R.string.notify_rent_reporting_successfully, NotificationApiKey.RENT_REPORTING_SUCCESSFULLY, settings.tellaRioSuccessfully),
        )
        // Its title uses a label string rather than a screen-specific one; up to four rows.
        NotificationScreenType.MAINTENANCE_REQUESTS -> R.string.label_maintenance_requests to listOfNotNull(
            item(R.string.notify_maintenance_new_request, NotificationApiKey.MAINTENANCE_NEW_REQUEST, settings.maintenanceNewRequest),
            item(R.string.notify_maintenance_status_changes, NotificationApiKey.MAINTENANCE_STATUS_CHANGES, settings.maintenanceStatusChanges),
            item(R.string.notify_maintenance_request_message, NotificationApiKey.MAINTENANCE_REQUEST_MESSAGE, settings.maintenanceRequestMessage),
            item(R.string.notify_maintenance_request_resolved, NotificationApiKey.MAINTENANCE_REQUEST_RESOLVED, settings.maintenanceRequestResolved),
        )
    }
}
