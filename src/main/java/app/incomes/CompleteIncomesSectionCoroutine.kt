/*
 * Marks the incomes section of the held application as completed and reports the outcome through
 * the view model's sectionComplete LiveData. If the section is already recorded as completed, it
 * reports success without sending anything. Otherwise it sends an application update. On failure,
 * the per-form income results it was given are pushed back through actionChannel before the error
 * is posted.
 */
package app.incomes

import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import app.forms.EmploymentForm

class CompleteIncomesSectionCoroutine(
    private val viewModel: IncomesViewModel,
    private val incomeResults: List<Pair<Int, Res<EmploymentForm>>>
) {
    suspend operator fun invoke() {
        with(viewModel) {
            if (applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.INCOMES)) {
                sectionComplete.value = Res.SUCCESS(EmptyResponse())
            } else {
                // The update carries only the id and the completed-section list, so the existing
                // completed sections are kept and INCOMES is appended, sending the full list
                // rather than just the new entry.
                val application = ApplicationDetails()
                application.completedSections = applicationDataViewModel.getCompletedSections()
                    .plus(ApplicationCompleteSectionTypes.INCOMES.value).toMutableList()
                application.id = applicationDataViewModel.application?.id
                // On success, local completion state is taken from the returned section list, not
                // from the list built here.
                updateApplicationUseCase.execute(application).fold(
                    onSuccess = { updatedSection ->
                        applicationDataViewModel.markSectionsCompleted(
                            updatedSection.completedSections,
                            ApplicationCompleteSectionTypes.INCOMES
                        )
                        sectionComplete.value = Res.SUCCESS(EmptyResponse())
                    },
                    onFailure = { throwable ->
                        actionChannel.trySend(incomeResults)
                        sectionComplete.value =
                            Res.ERROR(apiErrorMapper.toErrorResponse(throwable))
                    }
                )
            }
        }
    }
}
