package com.mobile.whitelabel.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.leases.LeaseDetailsSection
import com.squareup.moshi.Moshi
import com.tenantcloud.tenant.R
import datastore.DataStore

/**
 * The rows of the lease details screen, in the order they are shown. Each builds its row from the
 * lease, or gives null when the row does not apply to it: the utility row only where the lease
 * offers utility set-up, the responsibilities row only where the lease says who pays what, the
 * rent-reporting row only where the current tenant has or may buy a subscription, the insurance
 * row only where the lease requires insurance of the current tenant. A row with a text button asks
 * the tenant to act (set up, purchase); otherwise it opens its screen.
 */
enum class SectionLeaseDetails(@StringRes val title: Int, @DrawableRes val resIcon: Int) {
    UTILITY_PROVIDERS(R.string.label_utility_providers, R.drawable.ic_utility_request) {
        override fun build(lease: Lease, moshi: Moshi, dataStore: DataStore): LeaseDetailsSection? {
            if (!lease.isUtilityAvailable()) return null
            val finished = lease.utility()?.status == UtilityStatus.FINISHED
            return LeaseDetailsSection(
                data = this,
                lease = lease,
                color = if (finished) R.color.base_green else R.color.base_orange,
                textButton = if (finished) null else R.string.set_up
            )
        }
    },
    RESPONSIBILITIES(R.string.responsibilities, R.drawable.ic_info_line) {
        override fun build(lease: Lease, moshi: Moshi, dataStore: DataStore): LeaseDetailsSection? {
            if (lease.optionsUtilitiesPayers.isNullOrEmpty()) return null
            return LeaseDetailsSection(data = this, lease = lease, color = R.color.base_purple)
        }
    },
    RENT_REPORTING(R.string.rent_reporting, R.drawable.ic_screening_request) {
        override fun build(lease: Lease, moshi: Moshi, dataStore: DataStore): LeaseDetailsSection? {
            val roommate = lease.roommateById(dataStore) ?: return null
            val subscribed = roommate.hasSubscription(moshi)
            if (!subscribed && !roommate.canSubscribe(moshi)) return null
            return LeaseDetailsSection(
                data = this,
                lease = lease,
                color = if (subscribed) R.color.base_green else R.color.base_blue,
                description = if (subscribed) R.string.ongoing_reporting else null,
                textButton = if (subscribed) null else R.string.set_up
            )
        }
    },
    INSURANCE(R.string.insurance, R.drawable.ic_insurance_request) {
        override fun build(lease: Lease, moshi: Moshi, dataStore: DataStore): LeaseDetailsSection? {
            val roommate = lease.roommateById(dataStore) ?: return null
            if (roommate.isInsuranceRequired != true) return null
            val insured = roommate.insurance() != null && roommate.hasExpiredInsurance != true
            return LeaseDetailsSection(
                data = this,
                lease = lease,
                color = if (insured) R.color.base_green else R.color.base_red,
                description = if (insured) R.string.valid_until else R.string.insurance_required,
                textButton = if (insured) null else R.string.purchase_insurance
            )
        }
    },
    FINANCIAL(R.string.financial, R.drawable.ic_bank_account) {
        override fun build(lease: Lease, moshi: Moshi, dataStore: DataStore): LeaseDetailsSection =
            LeaseDetailsSection(data = this, lease = lease, color = R.color.base_brook)
    },
    DOCUMENTS(R.string.documents, R.drawable.ic_document) {
        override fun build(lease: Lease, moshi: Moshi, dataStore: DataStore): LeaseDetailsSection =
            LeaseDetailsSection(
                data = this,
                lease = lease,
                color = R.color.base_blue,
                description = R.string.files_count
            )
    };

    /** This row for [lease], or null when it does not apply. */
    abstract fun build(lease: Lease, moshi: Moshi, dataStore: DataStore): LeaseDetailsSection?
}
