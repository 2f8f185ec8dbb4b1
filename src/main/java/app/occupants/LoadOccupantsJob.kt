/*
 * Sends a batch of additional-occupant updates through the view model's update use case and turns
 * each per-item result into an index-paired Res holding an occupant form or a mapped error. When
 * the success count equals the occupant count, it stores each returned application on the sections
 * view model in index order and hands the forms to FinishOccupantsUpdateJob. Otherwise the mixed
 * results go straight to occupantsFlow.
 */
package app.occupants

import androidx.lifecycle.viewModelScope

import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.models.application.occupants.UpdateAdditionalOccupantData
import app.forms.FamilyMemberFormViewModel

import kotlinx.coroutines.launch

class LoadOccupantsJob(
    val viewModel: OccupantsViewModel,
    val requests: ArrayList<UpdateAdditionalOccupantData>,
    val occupants: ArrayList<FamilyMemberFormViewModel>
) {

    suspend fun run() {
        // If the whole call fails, its error reaches occupantsFlow at index 0.
        viewModel.updateAdditionalOccupantUseCase.executeDirectly(requests).onSuccess { responses ->
            // The use case answers one ListResponse for each request, in request order.
            responses as List<ListResponse<*>>
            // Each pair keeps the item's own index so a receiver can match it to its form, and
            // errors are mapped rather than dropped, so there is one pair per response.
            val occupantForms = responses.map {
                when (it) {
                    is ListResponse.ERROR<*> -> it.index to Res.ERROR<FamilyMemberFormViewModel>(
                        viewModel.apiErrorMapper.toErrorResponse(
                            it.e
                        )
                    )
                    is ListResponse.VALUE<*> -> it.index to Res.SUCCESS((it.item as ApplicationDetails).toApplicantForm())
                }
            }
            // Compared with occupants.size below; e.g. three occupants and two VALUE responses
            // gives 2 against 3, so nothing is stored and the pairs are sent as they are.
            val successRequest =
                responses.filterIsInstance<ListResponse.VALUE<*>>()
            // The applicants are only stored when every request succeeded
            if (successRequest.size == occupants.size) {
                // Sorting by index applies the updates in request order; a missing rental profile
                // is replaced by an empty BrideVel.
                successRequest.sortedBy { it.index }.forEach {
                    viewModel.applicationDataViewModel.updateApplicant(it.item as ApplicationDetails,
                        (it.item as ApplicationDetails).getRentalProfile() ?: BrideVel())
                }
                // Launched rather than awaited, so run returns first and the finish job is
                // cancelled if the view model is cleared.
                viewModel.viewModelScope.launch {
                    FinishOccupantsUpdateJob(viewModel, occupantForms).run()
                }
            } else {
                // send suspends until a collector of occupantsStateFlow takes the list.
                viewModel.occupantsFlow.send(occupantForms)
            }
        }.onFailure {
            viewModel.occupantsFlow.send(listOf(0 to Res.ERROR<FamilyMemberFormViewModel>(viewModel.apiErrorMapper.toErrorResponse(it))))
        }
    }
}
