/*
 * Holds an injected TenantProfileApi so other classes can reach it through one object.
 */
package api.tenant

import app.api3.TenantProfileApi
import javax.inject.Inject

class TenantApiHolder @Inject constructor(
    val tenantApiService: TenantProfileApi
)
