package listings

import com.mobile.whitelabel.models.details.DetailsListing

/** A tap on a listing row of the search list. */
fun interface AdapterCallback {
    fun onItemClick(listing: DetailsListing)
}
