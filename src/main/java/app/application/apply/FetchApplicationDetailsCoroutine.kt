/*
 * Loads one application's details through the use case and publishes a success or a mapped error
 * to the view model's applicationDetailsLiveData.
 */
package app.application.apply

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails

suspend fun fetchApplicationDetails(viewModel: ApplyNowViewModel, applicationId: Int) {
    val applicationDetailsLiveData = viewModel.applicationDetailsLiveData

    val getApplicationDetailsResult: Result<ApplicationDetails> =
            viewModel.getApplicationDetailsUseCase.execute(applicationId)

    getApplicationDetailsResult.fold({
        // The shared section view model receives the application before SUCCESS is published, so
        // observers can read it from there.
        viewModel.applicationDataViewModel.setApplication(it)
        applicationDetailsLiveData.value = Res.SUCCESS(it)
    }, {
        applicationDetailsLiveData.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
    })
}
