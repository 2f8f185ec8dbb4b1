package app.home.sections

import com.mobile.whitelabel.base.extension.getInternetStateForHome
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.getAndUpdate

/**
 * Loads maintenance requests. On success it publishes them and marks maintenance ready. On failure
 * it maps the error onto the maintenance state and hands it to the home's error handling.
 */
class MaintenanceRequestsSectionLoader(private val viewModel: HomeViewModel) {

    suspend fun load() {
        val result = viewModel.listOfMaintenanceRequestUseCase.execute(null)
        if(result.isSuccess) {
            val requests = result.getOrThrow()
            viewModel.tenantState.value = Res.SUCCESS(requests)
            viewModel.maintenanceState.getAndUpdate {
                HomeSectionsReadyState.READY
            }
        }else {
            val failure = result.exceptionOrNull()!!
            viewModel.maintenanceState.getAndUpdate {
                failure.getInternetStateForHome()
            }
            // The section's error goes to the home's error handling (sectionState), as the request actions' do.
            viewModel.sectionState.value = Res.ERROR<Any?>(viewModel.apiErrorMapper.toErrorResponse(failure))
        }
    }
}
