/*
 * Loads the current terms and puts either the template text or an error into templateState.
 * termsVersion is updated only when a template arrives.
 */
package terms.acceptance

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.tenantcloud.tenant.R

suspend fun TermsViewModel.fetchTerms() {
    getTermsUseCase.execute(null).also { info ->
        when {
            info.isSuccess -> {
                info.getOrThrow().let { response ->
                    val template = response.item.getTemplate()
                    // A successful call whose item yields no template is still reported, as a
                    // BAD_RESPONSE error with the generic something_went_wrong message.
                    when {
                        template != null -> {
                            // Because the version is stored only together with a usable template,
                            // a response without one keeps the earlier termsVersion.
                            termsVersion = response.version
                            templateState.value = Res.SUCCESS(data = template)
                        }
                        else -> templateState.value = Res.ERROR(
                            error = ErrorResponse(
                                resourceMessage = R.string.something_went_wrong,
                                errorStatus = ErrorStatus.BAD_RESPONSE
                            )
                        )
                    }
                }
            }
            info.isFailure -> {
                // Call failures go through apiErrorMapper instead, so their message is derived
                // from the exception; a null exception leaves templateState as it was.
                val exception = info.exceptionOrNull()
                if (exception != null) {
                    val errorResponse = apiErrorMapper.toErrorResponse(exception)
                    templateState.value = Res.ERROR(error = errorResponse)
                }
            }
        }
    }
}
