/*
 * Applies a pending edit to each loaded request. The request whose id matches the edit's item gets
 * that item's status and keeps its own document and id. Every other request is returned unchanged.
 */
package app.navigation.request

import com.mobile.whitelabel.base.pager.Actions
import com.mobile.whitelabel.models.mr.MaintenanceRequest

class EditMapper(
    @JvmField val edit: Actions.Edit<*>,
) : suspend (MaintenanceRequest) -> MaintenanceRequest {

    override suspend fun invoke(original: MaintenanceRequest): MaintenanceRequest =
        if ((edit.item as MaintenanceRequest).id == original.id) {
            original.copy(status = (edit.item as MaintenanceRequest).status).apply {
                document = original.document
                id = original.id
            }
        } else original
}
