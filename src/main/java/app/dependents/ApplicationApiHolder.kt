/*
 * Holds one ApplicationApi service instance and exposes it read-only.
 */
package app.dependents

import app.api3.ApplicationApi

class ApplicationApiHolder(val applicationApiService: ApplicationApi)
