package leaselist

/**
 * What the leases screen shows: nothing decided before the first load state ([isInitialized]
 * false), then the list when [hasLeases], else the empty state; [isLoading] while a refresh runs,
 * [refreshedOnce] once the first refresh has finished (later refreshes show no shimmer).
 */
data class LeasesListState(
    val isInitialized: Boolean = false,
    val hasLeases: Boolean = false,
    val isLoading: Boolean = false,
    val refreshedOnce: Boolean = false,
)
