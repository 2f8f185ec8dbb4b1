/*
 * Updates a utility item through the API, using the item's own id as the target, and returns the
 * result.
 */
package utility

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.utility.UtilityItem
import app.api2.ApiDataSource

class UtilityItemUseCase(val zenvoLinRepository: ApiDataSource) : BaseUseCase<UtilityItem,UtilityItem>() {

    override suspend fun executeOnBackground(input: UtilityItem): UtilityItem {
        return zenvoLinRepository.utilityApi.updateUtilityItem(input.id,input)
    }
}
