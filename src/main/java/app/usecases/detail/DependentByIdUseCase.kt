/*
 * Deletes an occupant through the application API and returns the call's result, taking the
 * occupant id as any Number.
 */
package app.usecases.detail

import applications.ApplicationApiHolder
import com.mobile.whitelabel.base.BaseUseCase

class DependentByIdUseCase(private val dependentRepository: ApplicationApiHolder) : BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?): Any {
        // The id is narrowed with toInt, so a Long past Int range wraps around, and a non-Number
        // or null params throws at the cast.
        return dependentRepository.applicationApiService.deleteOccupant((params as Number).toInt())
    }
}
