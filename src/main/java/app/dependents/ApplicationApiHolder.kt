package app.dependents

import app.api3.ApplicationApi

/**
 * Holds one ApplicationApi instance, exposed unchanged as applicationApiService.
 */
internal class ApplicationApiHolder(val applicationApiService: ApplicationApi)
