/*
 * Holds one ApplicationApi instance, exposed as a read-only property.
 */
package applications

import app.api3.ApplicationApi

class ApplicationApiHolder(val applicationApiService: ApplicationApi)
