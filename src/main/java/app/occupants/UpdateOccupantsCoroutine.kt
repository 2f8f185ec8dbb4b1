package app.occupants

import app.bridevel.ApplicationDetailsUseCase
import app.forms.FamilyMemberFormViewModel
import app.forms.Failure
import app.forms.FormCommand
import app.forms.Result
import app.forms.Success
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.ListResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.occupants.UpdateAdditionalOccupantData
import com.mobile.whitelabel.models.jsonapi.BrideVel
import org.koin.java.KoinJavaComponent

/**
 * Saves the occupant forms after the queued deletions went through. Each entry of [operations]
 * wraps one form's UpdateAdditionalOccupantData: Success for a new occupant, Failure for an
 * existing one. New occupants are first created on the server (ApplicationDetailsUseCase: the
 * details name the current application as root and carry the new profile); each created one then
 * stands as an existing occupant, so LoadOccupantsJob updates every occupant, in form order.
 */
class UpdateOccupantsCoroutine(
    private val viewModel: OccupantsViewModel,
    private val operations: List<Result>,
    private val occupants: List<FamilyMemberFormViewModel>
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val requests = operations.map {
            when (it) {
                is Success -> it.value as UpdateAdditionalOccupantData
                else -> (it as Failure).error as UpdateAdditionalOccupantData
            }
        }.toMutableList()
        val newIndexes = operations.indices.filter { operations[it] is Success }
        if (newIndexes.isNotEmpty()) {
            val createUseCase = KoinJavaComponent.get<ApplicationDetailsUseCase>(ApplicationDetailsUseCase::class.java)
            val created = createUseCase.executeDirectly(newIndexes.map { requests[it].applicationDetails })
                .getOrElse {
                    // The whole call failed: the error is published for the screen, as a failed
                    // update is.
                    viewModel.occupantsFlow.send(listOf(0 to Res.ERROR<FamilyMemberFormViewModel>(viewModel.apiErrorMapper.toErrorResponse(it))))
                    return
                } as List<ListResponse<*>>
            val failures = created.filterIsInstance<ListResponse.ERROR<*>>()
            created.filterIsInstance<ListResponse.VALUE<*>>().forEach { value ->
                val (details, profile) = value.item as Pair<ApplicationDetails, BrideVel>
                val formIndex = newIndexes[value.index]
                val request = requests[formIndex]
                val applicationId = details.id.getNumbersFromInput()
                // The created occupant is saved again as an existing one: its own application id
                // and, when the server gave one, its profile id.
                requests[formIndex] = UpdateAdditionalOccupantData(
                    profile.id?.getNumbersFromInput() ?: request.brideVelId,
                    request.brideVel,
                    applicationId,
                    request.applicationDetails.also { it.id = applicationId.toString() }
                )
                occupants.getOrNull(formIndex)?.apply {
                    memberId = applicationId
                    formCommand = FormCommand.UPDATE
                }
            }
            if (failures.isNotEmpty()) {
                // Results keep the form's index, as LoadOccupantsJob's do. The occupants created
                // above stay existing ones, so the next save updates them.
                viewModel.occupantsFlow.send(failures.map {
                    newIndexes[it.index] to Res.ERROR<FamilyMemberFormViewModel>(viewModel.apiErrorMapper.toErrorResponse(it.e))
                })
                return
            }
        }
        LoadOccupantsJob(viewModel, ArrayList(requests), ArrayList(occupants)).run()
    }
}
