package maintenance.usecases

import api.ApiClientHolder

/**
 * Holds an ApiClientHolder in a private property and declares no members.
 */
class RequestRepositoryHolder(private val repository: ApiClientHolder)
