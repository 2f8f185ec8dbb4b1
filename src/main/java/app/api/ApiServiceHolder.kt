package app.api

import app.api3.SydeTixApi

/**
 * Gives SydeTixApi its own holder type, distinct from PriroRoApiServiceHolder.
 */
class ApiServiceHolder(val apiService: SydeTixApi)
