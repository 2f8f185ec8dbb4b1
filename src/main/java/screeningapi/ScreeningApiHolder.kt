package screeningapi

import app.api3.ScreeningApi

/**
 * Gives the screening request loader the screening API under its own holder type.
 */
class ScreeningApiHolder(val screeningApiService: ScreeningApi)
