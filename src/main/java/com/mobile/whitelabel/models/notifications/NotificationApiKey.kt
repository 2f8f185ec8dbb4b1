/*
 * Names each notification preference group that the settings API reads and writes. Every constant
 * has a Gson @SerializedName equal to its key, so JSON holding that exact string turns into the
 * constant, and the constant turns back into the same string. Gson's default enum adapter gives
 * null, not an error, for a string that matches no constant. The key field lets code use the same
 * string without Gson.
 */
package com.mobile.whitelabel.models.notifications

import com.google.gson.annotations.SerializedName

enum class NotificationApiKey(val key: String) {
    /**
     * The first five keys are single words. The keys after them start with a feature prefix
     * followed by an event.
     */
    @SerializedName("security")
    SECURITY("security"),

    @SerializedName("communication")
    COMMUNICATION("communication"),

    @SerializedName("application")
    APPLICATION("application"),

    @SerializedName("listings")
    LISTINGS("listings"),

    @SerializedName("marketing")
    MARKETING("marketing"),

    /**
     * Constants sharing a prefix, such as utility_setups_, payments_, invoices_, lease_,
     * rent_reporting_ or maintenance_, are listed together in one block.
     */
    @SerializedName("utility_setups_enabled")
    UTILITY_SETUPS_ENABLED("utility_setups_enabled"),

    @SerializedName("utility_setups_not_activated")
    UTILITY_SETUPS_NOT_ACTIVATED("utility_setups_not_activated"),

    @SerializedName("utility_setups_purchase_requested")
    UTILITY_SETUPS_PURCHASE_REQUESTED("utility_setups_purchase_requested"),

    @SerializedName("utility_setups_update_information")
    UTILITY_SETUPS_UPDATE_INFORMATION("utility_setups_update_information"),

    @SerializedName("payments_initiated")
    PAYMENTS_INITIATED("payments_initiated"),

    @SerializedName("payments_successfully")
    PAYMENTS_SUCCESSFULLY("payments_successfully"),

    @SerializedName("payments_failed")
    PAYMENTS_FAILED("payments_failed"),

    @SerializedName("payments_autopay_changed")
    PAYMENTS_AUTOPAY_CHANGED("payments_autopay_changed"),

    @SerializedName("payments_autopay_initiated")
    PAYMENTS_AUTOPAY_INITIATED("payments_autopay_initiated"),

    @SerializedName("invoices_posted")
    INVOICES_POSTED("invoices_posted"),

    @SerializedName("invoices_due")
    INVOICES_DUE("invoices_due"),

    @SerializedName("invoices_overdue")
    INVOICES_OVERDUE("invoices_overdue"),

    @SerializedName("invoices_late_fee_posted")
    INVOICES_LATE_FEE_POSTED("invoices_late_fee_posted"),

    @SerializedName("lease_shared")
    LEASE_SHARED("lease_shared"),

    @SerializedName("lease_signature_insurance_required")
    LEASE_SIGNATURE_INSURANCE_REQUIRED("lease_signature_insurance_required"),

    @SerializedName("lease_insurance_expired")
    LEASE_INSURANCE_EXPIRED("lease_insurance_expired"),

    @SerializedName("lease_insurance_requested")
    LEASE_INSURANCE_REQUESTED("lease_insurance_requested"),

    @SerializedName("rent_reporting_enabled")
    RENT_REPORTING_ENABLED("rent_reporting_enabled"),

    @SerializedName("rent_reporting_autopay_initiated")
    RENT_REPORTING_AUTOPAY_INITIATED("rent_reporting_autopay_initiated"),

    @SerializedName("rent_reporting_successfully")
    RENT_REPORTING_SUCCESSFULLY("rent_reporting_successfully"),

    @SerializedName("maintenance_new_request")
    MAINTENANCE_NEW_REQUEST("maintenance_new_request"),

    @SerializedName("maintenance_status_changes")
    MAINTENANCE_STATUS_CHANGES("maintenance_status_changes"),

    @SerializedName("maintenance_request_message")
    MAINTENANCE_REQUEST_MESSAGE("maintenance_request_message"),

    @SerializedName("maintenance_request_resolved")
    MAINTENANCE_REQUEST_RESOLVED("maintenance_request_resolved")
}
