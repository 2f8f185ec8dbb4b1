/*
 * Returns false only for the request whose id matches the removed item's id, and true for every
 * other request.
 */
package app.navigation.request

import com.mobile.whitelabel.base.pager.Actions
import com.mobile.whitelabel.models.mr.MaintenanceRequest

class RemoveMatchPredicate(
    @JvmField val action: Actions.Remove<*>,
) : suspend (MaintenanceRequest) -> Boolean {

    override suspend fun invoke(item: MaintenanceRequest): Boolean =
        (action.item as MaintenanceRequest).id != item.id
}
