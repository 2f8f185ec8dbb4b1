package app.api.holder

import app.api3.LanvoZoApi

/**
 * Holds one LanvoZoApi for callers that take this holder.
 */
class ApiServiceHolder(val apiService: LanvoZoApi)
