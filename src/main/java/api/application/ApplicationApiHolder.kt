/*
 * Holds an injected ApplicationApi so other classes can reach it through one object.
 */
package api.application

import app.api3.ApplicationApi
import javax.inject.Inject

class ApplicationApiHolder @Inject constructor(
    val applicationApiService: ApplicationApi
)
