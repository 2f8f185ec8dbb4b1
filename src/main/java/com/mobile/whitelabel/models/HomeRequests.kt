/*
 * Models a closed set of request variants as one sealed hierarchy, so a when over HomeRequests can
 * cover every kind without an else branch. Each variant carries an id, a createdAt string and a
 * mutable isActionRun flag. onStatus yields a variant with that flag replaced by a loading value.
 */
package com.mobile.whitelabel.models

sealed class HomeRequests {
    abstract val id: Int
    abstract val createdAt: String
    /**
     * Every variant declares this as a constructor property, so it takes part in the data class
     * equals, hashCode and copy.
     */
    abstract var isActionRun: Boolean

    data class UtilityRequest(
            override val id: Int,
            override val createdAt: String,
            val leaseName: String?,
            override var isActionRun: Boolean = false
    ) : HomeRequests()

    data class ConnectionRequest(
            override val id: Int,
            override val createdAt: String,
            val senderFullName: String,
            override var isActionRun: Boolean = false
    ) : HomeRequests()

    /**
     * applicationId, packageType and landlordName are var, so an instance can change after
     * creation, and its equals and hashCode change with it.
     */
    data class ScreeningRequest(
            override val id: Int,
            override val createdAt: String,
            var applicationId: Int,
            var packageType: String?,
            var landlordName: String,
            val status: Int,
            val fullAddress: String?,
            override var isActionRun: Boolean = false
    ) : HomeRequests()

    data class LanvoZoRequest(
            override val id: Int,
            override val createdAt: String,
            var applicationId: Int,
            var landlordName: String,
            val fullAddress: String?,
            override var isActionRun: Boolean = false
    ) : HomeRequests()

    /**
     * createdAt comes before id here and in InsuranceRequest, unlike the other variants, so
     * positional construction must follow this order.
     */
    data class SignRequest(
            override val createdAt: String,
            override val id: Int,
            val landlordName: String,
            val isNotice: Boolean = false,
            override var isActionRun: Boolean = false
    ) : HomeRequests()

    data class InsuranceRequest(
            override val createdAt: String,
            override val id: Int,
            val name: String,
            val fullAddress: String,
            override var isActionRun: Boolean = false
    ) : HomeRequests()

    data class FeeRequest(
            override val id: Int,
            override val createdAt: String,
            val senderFullName: String?,
            val fullAddress: String?,
            override var isActionRun: Boolean = false
    ) : HomeRequests()

    data class InvitationToApplyRequest(
            override val id: Int,
            override val createdAt: String,
            val listingId: Int?,
            val senderName: String?,
            val fullAddress: String?,
            val isCoApplicant: Boolean,
            override var isActionRun: Boolean = false
    ) : HomeRequests()


    /**
     * Builds a new instance with isActionRun set to isLoading for InvitationToApplyRequest,
     * ConnectionRequest and UtilityRequest, copying their other fields; the remaining five
     * variants come back as the same instance with the flag unchanged. Example:
     * ConnectionRequest(1, t, n).onStatus(true) gives ConnectionRequest(1, t, n, true).
     */
    fun onStatus(isLoading: Boolean): HomeRequests {
        return when (this) {
            is InvitationToApplyRequest -> InvitationToApplyRequest(
                    this.id,
                    this.createdAt,
                    this.listingId,
                    this.senderName,
                    this.fullAddress,
                    this.isCoApplicant,
                    isLoading)

            is ConnectionRequest -> ConnectionRequest(this.id, this.createdAt, this.senderFullName, isLoading)
            is UtilityRequest -> UtilityRequest(this.id, this.createdAt, this.leaseName, isLoading)
            else -> this
        }
    }
}
