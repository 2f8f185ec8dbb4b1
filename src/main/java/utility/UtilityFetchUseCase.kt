/*
 * Fetches a utility by id, asking the API for fixed field lists per resource and a set of nested
 * includes.
 */
package utility

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.utility.Utility
import app.api2.ApiDataSource

class UtilityFetchUseCase(val zenvoLinRepository: ApiDataSource) : BaseUseCase<String, Utility>() {

    private val statusField = "status"
    private val tenantFields = "plan"
    private val propertyFields = "type,is_enabled,status,active_provider_id"
    private val activeProviderFields = "company,source,account_id,activation_date,no_account_id,website,phone"
    private val utilityContractFileFields = "file_url,name,token,type,size,parent_id,ext,updated_at"
    /**
     * Comma-separated relation paths; dotted entries name relations nested under items and their
     * providers.
     */
    private val includes = "rules,items,items.active_provider,items.providers,items.meta,items.providers.meta"
            .plus(",items.files,items.providers.evidence_file")

    override suspend fun executeOnBackground(input: String): Utility {
        // Arguments are passed by position, so their order must match the API method's parameters.
        return zenvoLinRepository.utilityApi.getUtility(
            input,
            statusField,
            tenantFields,
            propertyFields,
            activeProviderFields,
            utilityContractFileFields,
            includes
        )
    }
}
