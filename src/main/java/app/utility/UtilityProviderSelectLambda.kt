/*
 * Resolves a provider chosen by id and applies it to a utility item in the view model. The utility
 * items state is searched for the provider. If none matches, a not-found error is set on
 * resultLiveData. Otherwise one of three update calls runs, chosen by the provider id and the
 * stored item's active provider, and then delete is called on each pending upload.
 */
package app.utility

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.tenantcloud.tenant.R
import kotlinx.coroutines.CoroutineScope

class UtilityProviderSelectLambda(
    val viewModel: UtilityItemViewModel,
    val providerId: String,
    val itemId: String,
    val activeProviderId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var provider: UtilityItemProvider? = null
        // First provider with the requested id across all utility items
        search@ for (i in viewModel.zenvoLinObservable.utilityItemsState.getValue()?.entries.orEmpty()) {
            for (s in i.value.orEmpty()) {
                // Items whose provider list is null are skipped, and null entries inside a list
                // are dropped.
                val providers = s.resolvedProviders ?: continue
                for (p in providers.filterNotNull()) {
                    if (p.id == providerId) {
                        provider = p
                        // The labeled break leaves all three loops, so later providers with the
                        // same id are ignored.
                        break@search
                    }
                }
            }
        }
        if (provider == null) {
            return viewModel.resultLiveData.setValue(
                Res.ERROR(
                    ErrorResponse(
                        R.string.not_found,
                        ErrorStatus.NOT_FOUND
                    )
                )
            )
        } else {
            // For "other", getUtilityItem is never called.
            if (providerId == "other") {
                viewModel.updateProvider(itemId, provider)
            } else {
                val utilityItem = viewModel.getUtilityItem(itemId)
                // A missing item also falls to updateUtilityProvider. Example: stored active id
                // "a" with activeProviderId "b" calls createUtilityItem, while "b" with "b"
                // updates instead.
                if (utilityItem != null && utilityItem.activeProviderId != activeProviderId) {
                    viewModel.createUtilityItem(itemId, providerId, provider)
                } else {
                    viewModel.updateUtilityProvider(itemId, provider)
                }
            }
            // Runs after both update paths, never after the not-found error.
            // The pending uploads are local copies (java.io.File): they are deleted from the app's
            // storage.
            for (attachment in viewModel.pendingUploads) {
                attachment.delete()
            }
        }
    }
}
