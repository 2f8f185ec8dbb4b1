/*
 * Fetches the tenant profile in BaseUseCase's background step and returns the API service's result
 * untyped.
 */
package app.tenant.usecase

import api.tenant.TenantApiHolder
import com.mobile.whitelabel.base.BaseUseCase

class LoadTenantUseCase(
    private val tenantRepository: TenantApiHolder
) : BaseUseCase<Unit, Any?>() {
    override suspend fun executeOnBackground(data: Unit): Any? {
        return tenantRepository.tenantApiService.getTenantProfile()
    }
}
