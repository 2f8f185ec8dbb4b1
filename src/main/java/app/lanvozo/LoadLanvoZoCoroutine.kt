/*
 * Loads the income verification for the view model's application and posts the outcome on
 * resultLiveData. On success it tracks an analytics event naming who pays, enables submit and
 * calls emit on the applications view model. On failure the throwable is mapped to an error
 * response and posted as Res.ERROR.
 */
package app.lanvozo

import com.mobile.whitelabel.base.extension.orUndefinedAnalyticsValue
import com.mobile.whitelabel.enums.analytics.TenantPassesIncome
import com.mobile.whitelabel.models.Res
import java.util.Locale

class LoadLanvoZoCoroutine(
    private val viewModel: LanvoZoFormViewModel,
) {
    suspend fun run() {
        val liveDataResult = viewModel.resultLiveData
        viewModel.loadUseCase.execute(viewModel.applicationId().toString()).also { data ->
            data.onSuccess { lanvoZo ->
                liveDataResult.value = Res.SUCCESS(lanvoZo)
                // paidBy is the active lanvozo's paymentResponsible name, lowercased with
                // Locale.ROOT so the result does not change with the device locale. A null
                // anywhere on that chain falls to orUndefinedAnalyticsValue.
                viewModel.analytics.track(
                    event = TenantPassesIncome(
                        paidBy = viewModel.applicationSectionsViewModel.findActiveLanvoZo()
                            ?.paymentResponsible?.name?.lowercase(
                                Locale.ROOT
                            ).orUndefinedAnalyticsValue()
                    )
                )

                viewModel.formState.submitEnabled.postValue(true)
                viewModel.applicationsViewModel.emit()
            }.onFailure {

                liveDataResult.value = Res.ERROR<Any?>(viewModel.errorMapper.toErrorResponse(it))
            }
        }
    }
}
