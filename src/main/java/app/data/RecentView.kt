package app.data

/**
 * One recently viewed listing as the home search reads it: the explore_recent row (newest first)
 * joined with favorite on listing_id. [favoriteId] is the favorite row's id, null when the listing
 * is not a favorite.
 */
data class RecentView(
    val ribbonText: String?,
    val ribbonColor: String?,
    val listingId: Int,
    val minBedrooms: Int,
    val maxBedrooms: Int,
    val minSquareFeet: Int,
    val maxSquareFeet: Int,
    val minBathrooms: Float,
    val maxBathrooms: Float,
    val imageUrl: String?,
    val maxPrice: Double,
    val minPrice: Double,
    val addressOne: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val country: String?,
    val favoriteId: Int?,
)
