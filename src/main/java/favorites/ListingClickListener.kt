package favorites

import com.mobile.whitelabel.models.details.ListingItem

/** What a favourites row does when the listing itself (not its heart) is tapped. */
fun interface ListingClickListener {
    fun onListingClick(item: ListingItem)
}
