/*
 * Finishes the residences step after the forms are saved. Unless the residences section is already
 * completed, it adds that section to the application's completed sections on the server, then
 * reports the outcome through residencesComplete. On failure it also re-sends the per-form save
 * results so the forms can show them. An already-completed section skips the network call and
 * reports success directly.
 */
package app.residence2

import app.forms.ResidenceForm
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import kotlinx.coroutines.CoroutineScope

class CompleteResidencesSectionCoroutine(val viewModel: ResidencesViewModel, val forms: List<Pair<Int, Res<ResidenceForm>>>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val residencesComplete = this.viewModel.residencesComplete
        val applicationDataViewModel = this.viewModel.applicationDataViewModel
        if (!applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.RESIDENCES)) {
            val details = ApplicationDetails()
            // This sends the full list rather than a change: the locally completed sections with
            // the value of RESIDENCES appended.
            details.completedSections = (applicationDataViewModel.getCompletedSections() + ApplicationCompleteSectionTypes.RESIDENCES.value).toMutableList()
            details.id = applicationDataViewModel.application?.id
            val updateApplicationUseCase = this.viewModel.updateApplicationUseCase
            updateApplicationUseCase.execute(details).fold(
                onSuccess = {
                    applicationDataViewModel.markSectionsCompleted(it.completedSections, ApplicationCompleteSectionTypes.RESIDENCES)
                    residencesComplete.value = Res.SUCCESS<EmptyResponse>(EmptyResponse())
                },
                onFailure = {
                    this.viewModel.residenceResults.trySend(this.forms)
                    residencesComplete.value = Res.ERROR<Any>(this.viewModel.apiErrorMapper.toErrorResponse(it))
                }
            )
        }
        else {
            residencesComplete.value = Res.SUCCESS<EmptyResponse>(EmptyResponse())
        }
    }
}
