/*
 * Holds a single ApplicationServiceHolder, exposed as applicationsRepository.
 */
package attachment

import app.applications2.ApplicationServiceHolder

class ApplicationRepositoryHolder(
    val applicationsRepository: ApplicationServiceHolder
)
