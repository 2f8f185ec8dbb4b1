/*
 * Sealed row type for a listings list: each row wraps either a DetailsListing or a separator with
 * an Int size.
 */
package com.mobile.whitelabel.models.details.ui

import com.mobile.whitelabel.models.details.DetailsListing

sealed class ListOfListingsUiModel {
    data class RealItem(val data: DetailsListing) : ListOfListingsUiModel()
    data class SeparatorItem(val size: Int) : ListOfListingsUiModel()
}
