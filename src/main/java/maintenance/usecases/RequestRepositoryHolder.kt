package maintenance.usecases

import api.ApiClientHolder

/**
 * Holds the maintenance ApiClientHolder; the requests list pages through it.
 */
class RequestRepositoryHolder(val repository: ApiClientHolder)
