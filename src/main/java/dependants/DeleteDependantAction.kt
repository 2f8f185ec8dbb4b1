/*
 * Deletes a dependant by id through the view model's use case and posts the outcome to
 * deleteResult.
 */
package dependants

import com.mobile.whitelabel.models.Res

class DeleteDependantAction(private val viewModel: EditDependantViewModel) {
  suspend operator fun invoke(dependantId: Int) {
    val deleteResultLiveData = viewModel.deleteResult
    val applicationData = viewModel.applicationDataViewModel
    val result = viewModel.deleteDependantUseCase.execute(dependantId)
    val error = result.exceptionOrNull()
    if (error == null) {
      // On success the shared data drops the applicant, keyed by the id as a string, and clears
      // the landlord request applicants. It is then marked and refreshed before SUCCESS is posted,
      // so observers see the data already changed.
      applicationData.removeApplicant(dependantId.toString())
      applicationData.landlordRequests?.applicants = null
      applicationData.markUpdatedIfInfoRequested()
      applicationData.refreshApplicationData()
      // Assigning value requires the main thread, so invoke must resume there.
      deleteResultLiveData.value = Res.SUCCESS<Int>(dependantId)
    } else {
      deleteResultLiveData.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(error))
    }
  }
}
