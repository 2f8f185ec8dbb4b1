package app.usecases.listings

import app.listings.ReportListingUseCase

/**
 * The search list's source of listings: the list pages them itself through the paging source
 * built over this repository (listings API and stored search box and filters).
 */
class ListOfListingsUseCase(val repository: ReportListingUseCase)
