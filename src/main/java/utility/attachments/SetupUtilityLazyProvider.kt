/*
 * Supplies a lazily built value for the first provider setup screen. Kind 0 builds the attachment
 * list adapter. Any other kind opens the provider form for the utility item's custom provider and
 * returns the call's result.
 */
package utility.attachments

import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.presentation.main.more.utilities.setup.first.SetupZenvoLinFirstFragment
import com.tenantcloud.tenant.R

class SetupUtilityLazyProvider(
    private val fragment: SetupZenvoLinFirstFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Each call builds a new adapter whose delegates use the fragment as their remote feature
        // and the horizontal file-card theme.
        0 -> AttachmentAdapter(
            AttachmentDelegatesFactory(
                remoteFeature = fragment,
                config = AttachmentDelegatesFactory.DelegateConfig(themeResId = R.style.ThemeOverlay_FileCardHorizontalList)
            ).build()
        )
        else -> {
            // Opens the form with the first custom provider, or with null if there is no matching
            // item or custom provider.
            fragment.showProviderForm(fragment.requireViewModel().findUtilityItem(fragment.args.utilityItemId)?.resolvedProviders?.firstOrNull { it.isCustom })
        }
    }
}
