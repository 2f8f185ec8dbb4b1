/*
 * Wraps an ApplicationApi in a holder that exposes it as a property.
 */
package app.service2

import app.api3.ApplicationApi

class ApplicationServiceHolder(val applicationApiService: ApplicationApi)
