/*
 * Runs checkForMaintenanceModeUseCase once and puts its outcome in result, turning any failure
 * into Res.ERROR through apiErrorMapper.
 */
package app.maintenance.status

import com.mobile.whitelabel.models.Res

suspend fun checkMaintenanceSuspend(viewModel: MaintenanceViewModel) {
    with(viewModel) {
        checkForMaintenanceModeUseCase.execute(Unit).fold(
            onSuccess = { result.value = Res.SUCCESS(it) },
            onFailure = { result.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) },
        )
    }
}
