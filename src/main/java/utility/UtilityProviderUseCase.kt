/*
 * Creates a utility item provider under the id given as the pair's first value, sending the second
 * as its data, and returns the created provider.
 */
package utility

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import app.api2.ApiDataSource

class UtilityProviderUseCase(val zenvoLinRepository: ApiDataSource) : BaseUseCase<Pair<String, UtilityItemProvider>, UtilityItemProvider>() {

    override suspend fun executeOnBackground(input: Pair<String, UtilityItemProvider>): UtilityItemProvider {
        return zenvoLinRepository.utilityApi.createUtilityItemProvider(input.first,input.second)
    }
}
