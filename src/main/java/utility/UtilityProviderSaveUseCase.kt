/*
 * Saves changes to an existing utility item provider, addressed by the provider's own id, and
 * returns what the API sends back.
 */
package utility

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import app.api2.ApiDataSource

class UtilityProviderSaveUseCase(val zenvoLinRepository: ApiDataSource) : BaseUseCase<UtilityItemProvider,UtilityItemProvider>() {

    override suspend fun executeOnBackground(input: UtilityItemProvider): UtilityItemProvider {
        return zenvoLinRepository.utilityApi.updateUtilityItemProvider(input.id,input)
    }
}
