package app.application.download

import app.api.holder.ApiServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo

class ApplicationDetailsFetchUseCase(private val repository: ApiServiceHolder) : BaseUseCase<String, ApplicationLanvoZo?>() {
    override suspend fun executeOnBackground(parameters: String): ApplicationLanvoZo? {
        // These three lists are passed by position after the id, so their order must follow the
        // parameters of getLanvoZo.
        return repository.apiService.getLanvoZo(
                parameters,
                "status,payment_responsible,created_at,settings,request_additional_documents,request_details",
                "ext,name,updated_at,size,file_url,type,sizes,base_name,token,parent_id,position",
                "meta,reports,bank_statements_files,pay_stubs_files"
        )
    }

}
