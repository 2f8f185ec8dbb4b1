package app.ui.profile

import com.mobile.whitelabel.models.Res

/**
 * Null is the use case input; failures become Res.ERROR with a mapped ErrorResponse rather than a
 * thrown exception.
 */
suspend fun EditProfileViewModel.loadTenantProfile() {
    tenantProfileUseCase.execute(null)
        .fold(
            onSuccess = { tenantProfileResult.value = Res.SUCCESS(it) },
            onFailure = {
                tenantProfileResult.value =
                    Res.ERROR(
                        apiErrorMapper.toErrorResponse(it)
                    )
            }
        )
}
