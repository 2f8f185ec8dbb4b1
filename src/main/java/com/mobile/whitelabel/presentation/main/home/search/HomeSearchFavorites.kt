package com.mobile.whitelabel.presentation.main.home.search

import app.data.RecentView
import app.search.HomeSearchViewModel

/**
 * The favourite mark of a recently viewed listing pressed: a listing that is not a favourite
 * becomes one, a favourite one is taken off. The outcome comes back on the favourites helper's
 * addFavoriteResult / removeFavoriteResult, which the screen observes.
 */
internal fun HomeSearchViewModel.onFavoriteBtnClick(item: RecentView) {
    val favoriteId = item.favoriteId
    if (favoriteId == null) {
        favoriteHelper.addFavorite(item.listingId)
    } else {
        favoriteHelper.removeFavorite(item.listingId, favoriteId)
    }
}
