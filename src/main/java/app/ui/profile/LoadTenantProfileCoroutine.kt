package app.ui.profile

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.tenant.TenantProfile

/**
 * Unit is the use case input; failures become Res.ERROR with a mapped ErrorResponse rather than a
 * thrown exception.
 */
suspend fun EditProfileViewModel.loadTenantProfile() {
    tenantProfileUseCase.execute(Unit)
        .fold(
            onSuccess = { tenantProfileResult.value = Res.SUCCESS(it as TenantProfile) },
            onFailure = {
                tenantProfileResult.value =
                    Res.ERROR(
                        apiErrorMapper.toErrorResponse(it)
                    )
            }
        )
}
