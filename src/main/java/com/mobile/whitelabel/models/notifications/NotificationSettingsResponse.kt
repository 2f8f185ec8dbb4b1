/*
 * Holds notification settings read from JSON, with one nullable NotificationCategory per topic,
 * and offers two kinds of operations on them. copyWithUpdatedCategory maps a NotificationApiKey to
 * the matching property and returns a changed copy, leaving the receiver as it was, so callers
 * must swap in the returned object after each edit. The has* checks each group related properties
 * and report whether any category in that group is present. That result depends only on presence,
 * never on what a category contains.
 */
package com.mobile.whitelabel.models.notifications

import com.google.gson.annotations.SerializedName

data class NotificationSettingsResponse(
    val security: NotificationCategory?,
    val communication: NotificationCategory?,
    val application: NotificationCategory?,
    val listings: NotificationCategory?,
    val marketing: NotificationCategory?,
    @SerializedName("utility_setups_enabled")
    val utilitySetupsEnabled: NotificationCategory?,
    @SerializedName("utility_setups_not_activated")
    val utilitySetupsNotActivated: NotificationCategory?,
    @SerializedName("utility_setups_purchase_requested")
    val utilitySetupsPurchaseRequested: NotificationCategory?,
    @SerializedName("utility_setups_update_information")
    val utilitySetupsUpdateInformation: NotificationCategory?,
    @SerializedName("payments_failed")
    val paymentsFailed: NotificationCategory?,
    @SerializedName("payments_initiated")
    val paymentsInitiated: NotificationCategory?,
    @SerializedName("payments_successfully")
    val paymentsSuccessfully: NotificationCategory?,
    @SerializedName("payments_autopay_changed")
    val paymentsAutopayChanged: NotificationCategory?,
    @SerializedName("payments_autopay_initiated")
    val paymentsAutopayInitiated: NotificationCategory?,
    @SerializedName("invoices_due")
    val invoicesDue: NotificationCategory?,
    @SerializedName("invoices_overdue")
    val invoicesOverdue: NotificationCategory?,
    @SerializedName("invoices_posted")
    val invoicesPosted: NotificationCategory?,
    @SerializedName("invoices_late_fee_posted")
    val invoicesLateFeePosted: NotificationCategory?,
    @SerializedName("lease_shared")
    val leaseShared: NotificationCategory?,
    @SerializedName("lease_signature_insurance_required")
    val leaseSignatureInsuranceRequired: NotificationCategory?,
    @SerializedName("lease_insurance_expired")
    val leaseInsuranceExpired: NotificationCategory?,
    @SerializedName("lease_insurance_requested")
    val leaseInsuranceRequested: NotificationCategory?,
    @SerializedName("rent_reporting_enabled")
    val tellaRioEnabled: NotificationCategory?,
    @SerializedName("rent_reporting_autopay_initiated")
    val tellaRioAutopayInitiated: NotificationCategory?,
    @SerializedName("rent_reporting_successfully")
    val tellaRioSuccessfully: NotificationCategory?,
    @SerializedName("maintenance_new_request")
    val maintenanceNewRequest: NotificationCategory?,
    @SerializedName("maintenance_status_changes")
    val maintenanceStatusChanges: NotificationCategory?,
    @SerializedName("maintenance_request_message")
    val maintenanceRequestMessage: NotificationCategory?,
    @SerializedName("maintenance_request_resolved")
    val maintenanceRequestResolved: NotificationCategory?,
) {
    // Each branch calls the data-class copy with one named argument, so every other category
    // carries over unchanged into the new instance. The when is used as an expression with no else
    // branch, so it must cover every NotificationApiKey value, and a new value will not compile
    // until a branch is added here.
    fun copyWithUpdatedCategory(
        key: NotificationApiKey,
        category: NotificationCategory
    ): NotificationSettingsResponse {
        return when (key) {
            NotificationApiKey.SECURITY -> copy(security = category)
            NotificationApiKey.COMMUNICATION -> copy(communication = category)
            NotificationApiKey.APPLICATION -> copy(application = category)
            NotificationApiKey.LISTINGS -> copy(listings = category)
            NotificationApiKey.MARKETING -> copy(marketing = category)
            NotificationApiKey.UTILITY_SETUPS_ENABLED -> copy(
                utilitySetupsEnabled = category
            )
            NotificationApiKey.UTILITY_SETUPS_NOT_ACTIVATED -> copy(
                utilitySetupsNotActivated = category
            )
            NotificationApiKey.UTILITY_SETUPS_PURCHASE_REQUESTED -> copy(
                utilitySetupsPurchaseRequested = category
            )
            NotificationApiKey.UTILITY_SETUPS_UPDATE_INFORMATION -> copy(
                utilitySetupsUpdateInformation = category
            )
            // Branch order here does not follow property order; only the pairing of key to
            // property matters, since each value matches exactly one branch.
            NotificationApiKey.PAYMENTS_INITIATED -> copy(
                paymentsInitiated = category
            )
            NotificationApiKey.PAYMENTS_SUCCESSFULLY -> copy(
                paymentsSuccessfully = category
            )
            NotificationApiKey.PAYMENTS_FAILED -> copy(
                paymentsFailed = category
            )
            NotificationApiKey.PAYMENTS_AUTOPAY_CHANGED -> copy(
                paymentsAutopayChanged = category
            )
            NotificationApiKey.PAYMENTS_AUTOPAY_INITIATED -> copy(
                paymentsAutopayInitiated = category
            )
            NotificationApiKey.INVOICES_POSTED -> copy(invoicesPosted = category)
            NotificationApiKey.INVOICES_DUE -> copy(invoicesDue = category)
            NotificationApiKey.INVOICES_OVERDUE -> copy(invoicesOverdue = category)
            NotificationApiKey.INVOICES_LATE_FEE_POSTED -> copy(
                invoicesLateFeePosted = category
            )
            NotificationApiKey.LEASE_SHARED -> copy(leaseShared = category)
            NotificationApiKey.LEASE_SIGNATURE_INSURANCE_REQUIRED -> copy(
                leaseSignatureInsuranceRequired = category
            )
            NotificationApiKey.LEASE_INSURANCE_EXPIRED -> copy(
                leaseInsuranceExpired = category
            )
            NotificationApiKey.LEASE_INSURANCE_REQUESTED -> copy(
                leaseInsuranceRequested = category
            )
            // The three rent-reporting keys write into the tellaRio properties, which Gson fills
            // from the rent_reporting_* JSON keys, so searching for the key name alone will not
            // find the property it updates.
            NotificationApiKey.RENT_REPORTING_ENABLED -> copy(
                tellaRioEnabled = category
            )
            NotificationApiKey.RENT_REPORTING_AUTOPAY_INITIATED -> copy(
                tellaRioAutopayInitiated = category
            )
            NotificationApiKey.RENT_REPORTING_SUCCESSFULLY -> copy(
                tellaRioSuccessfully = category
            )
            NotificationApiKey.MAINTENANCE_NEW_REQUEST -> copy(
                maintenanceNewRequest = category
            )
            NotificationApiKey.MAINTENANCE_STATUS_CHANGES -> copy(
                maintenanceStatusChanges = category
            )
            NotificationApiKey.MAINTENANCE_REQUEST_MESSAGE -> copy(
                maintenanceRequestMessage = category
            )
            NotificationApiKey.MAINTENANCE_REQUEST_RESOLVED -> copy(
                maintenanceRequestResolved = category
            )
        }
    }

    // Returns true when at least one of the four invoice categories is present. For example, if
    // only invoicesDue is non-null, filterNotNull leaves one element and the result is true; if
    // all four are null, the list is empty and the result is false.
    fun hasInvoices(): Boolean {
        val categories = listOf(
            invoicesPosted,
            invoicesDue,
            invoicesOverdue,
            invoicesLateFeePosted
        )
        return categories.filterNotNull().isNotEmpty()
    }

    // Applies the same presence test to the four lease categories; a non-null category counts
    // whatever it holds.
    fun hasLease(): Boolean {
        val categories = listOf(
            leaseShared,
            leaseSignatureInsuranceRequired,
            leaseInsuranceExpired,
            leaseInsuranceRequested
        )
        return categories.filterNotNull().isNotEmpty()
    }

    // Presence test over the four maintenance categories, following the invoice pattern.
    fun hasMaintenanceRequests(): Boolean {
        val categories = listOf(
            maintenanceNewRequest,
            maintenanceStatusChanges,
            maintenanceRequestMessage,
            maintenanceRequestResolved
        )
        return categories.filterNotNull().isNotEmpty()
    }

    // Checks five payment categories, the autopay ones included, so a response with only
    // paymentsAutopayChanged still returns true.
    fun hasOnlinePayments(): Boolean {
        val categories = listOf(
            paymentsInitiated,
            paymentsSuccessfully,
            paymentsFailed,
            paymentsAutopayChanged,
            paymentsAutopayInitiated
        )
        return categories.filterNotNull().isNotEmpty()
    }

    // Checks the three rent-reporting categories stored in the tellaRio properties.
    fun hasTellaRio(): Boolean {
        val categories = listOf(
            tellaRioEnabled,
            tellaRioAutopayInitiated,
            tellaRioSuccessfully
        )
        return categories.filterNotNull().isNotEmpty()
    }

    // Presence test over the four utility-setup categories. Each has* method reads only its own
    // group, so a property left out of every list, such as security or marketing, never affects
    // any of them.
    fun hasUtilitySetups(): Boolean {
        val categories = listOf(
            utilitySetupsEnabled,
            utilitySetupsNotActivated,
            utilitySetupsPurchaseRequested,
            utilitySetupsUpdateInformation
        )
        return categories.filterNotNull().isNotEmpty()
    }
}
