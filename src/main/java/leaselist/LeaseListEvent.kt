package leaselist

/** One-shot requests from the leases view model to its screen. */
sealed interface LeaseListEvent {
    /** (Re)load the list of leases. */
    data object FetchLeases : LeaseListEvent
}
