package details.listings.adapter

import androidx.core.view.isVisible
import app.listings.search.ListOfListingsHandler
import app.listings.search.ListingsProcessingHandler
import com.bumptech.glide.joinAddressParts
import com.mobile.whitelabel.databinding.ItemListListingBinding
import com.mobile.whitelabel.models.details.DetailsListing

/*
 * What a listing row of the search list hands to the list screen's handlers.
 */

/** A tap on the row opens the listing (the handler's navigation variant takes its id). */
internal fun ListOfListingsHandler.onItemClick(listing: DetailsListing) {
    invoke(listing.listingId)
}

/**
 * A tap on the heart: the favouring handler (variant 0) takes the listing id and its place
 * (country, state, city) for the event; the un-favouring one the listing id and its favourite's
 * id. Once the action runs, the row shows its progress in place of the heart until the list
 * reloads.
 */
internal fun ListingsProcessingHandler.onItemProcessing(listing: DetailsListing, binding: ItemListListingBinding) {
    val processing = {
        binding.favoriteIcon.isVisible = false
        binding.progress.root.isVisible = true
    }
    if (variant == 0) {
        invoke(listing.listingId, joinAddressParts(listing.country, listing.state, listing.city), processing)
    } else {
        invoke(listing.listingId, listing.tenantFavoriteId, processing)
    }
}
