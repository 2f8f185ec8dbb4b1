package app.bootstrap

import app.api3.ApplicationApi

/**
 * Holder for [ApplicationApi].
 */
class ServiceHolder(val applicationService: ApplicationApi)
