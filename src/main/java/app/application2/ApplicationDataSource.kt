package app.application2

import app.api3.ApplicationApi

/**
 * The application service as a data source; holds no other state.
 */
class ApplicationDataSource(
    val applicationApiService: ApplicationApi
)
