/*
 * Creates an occupant from ApplicationDetails through the application service and returns the
 * service's result unchanged.
 */
package app.usecases.detail

import app.applications2.ApplicationServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.details.ApplicationDetails

class SaveApplicationDetailsUseCase(private val applicationsRepository: ApplicationServiceHolder) :
    BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?): Any {
        // A params value that is null or not ApplicationDetails throws at the cast, before any
        // request is made.
        return applicationsRepository.applicationService.createOccupant(params as ApplicationDetails)
    }
}
