/*
 * Holds an ApiServiceHolder, exposed publicly as sydeTixRepository.
 */
package solnerex

import app.api.ApiServiceHolder

class SydeTixRepositoryHolder constructor(val sydeTixRepository: ApiServiceHolder)
