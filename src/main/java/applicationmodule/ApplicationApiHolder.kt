/*
 * Carries the ApplicationApi service as a single property, applicationApiService.
 */
package applicationmodule

import app.api3.ApplicationApi

class ApplicationApiHolder(
    val applicationApiService: ApplicationApi
)
