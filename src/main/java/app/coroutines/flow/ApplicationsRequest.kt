/*
 * Fetches the applications whose status list is "fee_requested", passing the other three string
 * arguments as given. It converts each one with toFeeRequest and returns the list cast to
 * Serializable as this RequestUseCase's fetchItems result.
 */
package app.coroutines.flow

import com.mobile.whitelabel.models.application.details.ApplicationDetails

import app.applications2.ApplicationServiceHolder
import api.errors.ErrorMapper

import java.io.Serializable

class ApplicationsRequest
(apiErrorMapper: ErrorMapper, val applicationsRepository: ApplicationServiceHolder) :
    RequestUseCase<Serializable>(apiErrorMapper) {

        override suspend fun fetchItems(): Serializable {
            val applications: Iterable<ApplicationDetails> = applicationsRepository.applicationService.listApplications(
                "property,landlord",
                listOf("fee_requested"),
                "fullAddress",
                "changed_status_at"
            )
            // The cast only succeeds if the List that map returns is itself Serializable.
            return applications.map { it.toFeeRequest() } as Serializable
        }
}
