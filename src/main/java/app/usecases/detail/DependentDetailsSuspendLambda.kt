/*
 * Sends one of two update calls for a dependent, chosen by kind, through the application API held
 * by DependentPairUseCase.
 */
package app.usecases.detail

import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.BrideVel

class DependentDetailsSuspendLambda(
    private val useCase: DependentPairUseCase,
    private val params: Pair<*, *>,
    private val kind: Int,
) {
    suspend fun invokeSuspend(): Any? {
        // params.first must be a Number and is narrowed to Int.
        val dependentId = (params.first as Number).toInt()
        // Kind 0 sends ApplicationDetails to updateOccupant, and any other kind sends BrideVel to
        // updateBrideVel, so params.second must match the kind or the cast throws.
        return when (kind) {
            0 -> useCase.dependentRepository.applicationApiService.updateOccupant(
                dependentId,
                params.second as ApplicationDetails,
            )

            else -> useCase.dependentRepository.applicationApiService.updateBrideVel(
                dependentId,
                params.second as BrideVel,
            )
        }
    }
}
