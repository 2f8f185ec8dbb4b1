/*
 * Runs the view model's token use case once and publishes the outcome to the view model's
 * resultLiveData: SUCCESS with the id, or ERROR with the response built by the error mapper.
 */
package app.application

import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.ApplicationId

class ApplicationIdResolver(
    private val viewModel: ApplicationViewModel,
    private val token: String,
) {
    suspend fun resolve() {
        // Setting value directly needs the main thread, and the caller launches this in
        // viewModelScope.
        val liveData: MutableLiveData<Res<ApplicationId>> = viewModel.resultLiveData
        viewModel.getApplicationIdByTokenUseCase
            .execute(token)
            .fold(
                onSuccess = {
                    liveData.value = Res.SUCCESS(it)
                },
                onFailure = {
                    val errorResponse = viewModel.apiErrorMapper.toErrorResponse(it)
                    liveData.value = Res.ERROR(errorResponse)
                },
            )
    }
}
