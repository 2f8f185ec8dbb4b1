/*
 * Holds one rental listing's full details as Gson deserializes them from JSON, and is passed
 * between Android components as a Parcelable. Property names match the JSON keys, except
 * addressOne, which reads the "address1" key. Favourite state comes only from the mutable
 * tenantFavoriteId: isFavorite is computed from it on each read, so assigning or clearing that id
 * switches the state without copying the listing.
 */
package com.mobile.whitelabel.models.details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads only primary-constructor properties, so isFavorite is not stored and
 * is rebuilt from tenantFavoriteId after unparceling. The defaults such as minPrice = 0.0 apply
 * when Kotlin code calls the constructor. Gson skips the constructor here, because not every
 * parameter has a default, so a missing numeric or boolean key ends up 0 or false anyway.
 */
@Parcelize
data class DetailsListing(
    var listingId: Int,
    val partnerId: String?,
    val status: String?,
    val ribbonColor: String?,
    val ribbonText: String?,
    val createDateUtc: String?,
    val updateDateUtc: String?,
    val activateDateUtc: String?,
    val availableDateUtc: String?,
    val partnerListingId: String?,
    val partnerUserId: Int?,
    val applicationFee: Double?,
    val partnerPropertyId: String?,
    val contactName: String?,
    val contactEmail: String?,
    val contactPhone: String?,
    val canReceiveTexts: Boolean?,
    val type: String,
    @SerializedName("address1") val addressOne: String,
    val city: String,
    val state: String,
    val zip: String,
    val country: String,
    val coordinates: List<Double>,
    val title: String?,
    val description: String,
    val yearBuilt: Int,
    val minSquareFeet: Int = 0,
    val maxSquareFeet: Int = 0,
    val minBedrooms: Int?,
    val maxBedrooms: Int?,
    val minBathrooms: Double,
    val maxBathrooms: Double,
    val minPrice: Double = 0.0,
    val maxPrice: Double = 0.0,
    val minLeaseLength: Int?,
    val maxLeaseLength: Int?,
    val isMonthToMonth: Boolean?,
    val isRentToOwn: Boolean?,
    val allowPets: Boolean?,
    val petsDescription: String?,
    val petsMonthlyFee: Double?,
    val petsDeposit: Double?,
    val allowSmallDogs: Boolean?,
    val allowLargeDogs: Boolean?,
    val allowCats: Boolean?,
    val allowOtherPets: Boolean?,
    val depositAmount: Double?,
    val depositRefundable: Double?,
    val depositDescription: String?,
    val isOAC: Boolean?,
    val isScreeningRequired: Boolean?,
    val amenities: List<String>?,
    val customAmenities: List<String>?,
    val communityCustomAmenities: List<String>?,
    val mediaItems: MediaItems,
    val syndicationProviders: List<SyndicateProvider>?,
    val applicationUrl: String?,
    val isReported: Boolean,
    val hideInSearch: Boolean?,
    val hideInPreferences: Boolean?,
    val isApplicationsEnabled: Boolean = false,
    val isVerified: Boolean?,
    val currencyCode: String?,
    val cableSatelliteUtility: String?,
    val electricUtility: String?,
    val garbageUtility: String?,
    val gasUtility: String?,
    val hoaFeesUtility: String?,
    val internetUtility: String?,
    val sewerUtility: String?,
    val waterUtility: String?,
    val rentersInsuranceUtility: String?,
    val heatUtility: String?,
    val rentStyle: String?,
    var tenantFavoriteId: Int? = null,
    val region: String? = null
): Parcelable {
    /** True while the signed-in tenant has this listing among their favourites. */
    val isFavorite: Boolean
        get() = tenantFavoriteId != null

    // Partner listing id as a number, or null when it is missing or not numeric.
    fun partnerListingIdAsInt(): Int? {
        // toIntOrNull needs the whole string to be a base-ten Int. For example, "123" gives 123,
        // while "A-12", " 12" and "99999999999" give null, the last because it overflows Int.
        return partnerListingId?.toIntOrNull()
    }
}
