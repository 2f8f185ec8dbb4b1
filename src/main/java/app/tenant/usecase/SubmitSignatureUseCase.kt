/*
 * Sends a SignatureRequest to the tenant API's updateSignature in BaseUseCase's background step
 * and returns that call's result as Any?.
 */
package app.tenant.usecase

import api.tenant.TenantApiHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.user.tenant.signature.SignatureRequest

class SubmitSignatureUseCase(
    private val tenantRepository: TenantApiHolder
) : BaseUseCase<SignatureRequest, Any?>() {
    override suspend fun executeOnBackground(data: SignatureRequest): Any? {
        return tenantRepository.tenantApiService.updateSignature(data)
    }
}
