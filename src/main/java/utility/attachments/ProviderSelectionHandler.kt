/*
 * Acts as one callback for the first provider setup screen, with the constructor's kind choosing
 * the job. Kind 0 handles a pick from the provider sheet. Kind 1 applies an edited provider. Kind
 * 2 redraws the provider section for a new active provider id. Any other kind treats the item as a
 * back-press callback. Each branch casts the item to the type it expects, so a mismatched item
 * throws ClassCastException.
 */
package utility.attachments

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.models.RowValue
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.presentation.main.more.utilities.setup.first.SetupZenvoLinFirstFragment
import com.tenantcloud.tenant.R
import android.telephony.PhoneNumberUtils
import app.events.dialPhoneWithFallback
import app.events.openUrlInBrowser
import app.text.formatPhone
import ui.rows.RowData
import ui.rows.RowIcon

class ProviderSelectionHandler(
    private val fragment: SetupZenvoLinFirstFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val provider = item as UtilityItemProvider
                // The "add_item" entry opens an empty provider form instead of selecting anything.
                // The dialogs are dismissed in both cases.
                if (provider.id == "add_item") {
                    fragment.showProviderForm(null)
                } else {
                    fragment.requireViewModel().selectProvider(fragment.args.utilityItemId, provider)
                }
                fragment.dialog.dismissDialogs()
            }
            1 -> {
                val provider = item as UtilityItemProvider
                // The provider with the same id in the utility item is replaced before the
                // provider is selected. The replacement is skipped if no utility item matches the
                // argument id.
                fragment.requireViewModel().findUtilityItem(fragment.args.utilityItemId)?.replaceProvider(provider.id, provider)
                fragment.requireViewModel().selectProvider(fragment.args.utilityItemId, provider)
            }
            2 -> {
                val activeProviderId = item as String
                val activeProviderOrDefault = fragment.getActiveProviderOrDefault()
                val b = fragment.requireBinding()
                // Attachments stay disabled until the active provider has an id and is not the add
                // entry.
                b.attachments.isEnabled = activeProviderOrDefault.id != null && !activeProviderOrDefault.isAdd

                b.provider.setText(activeProviderOrDefault.company)
                // The info block is shown only if a real option exists. For example, options of
                // only "add_item" hide it, while "add_item" plus one provider shows it.
                b.providerInfo.visibility = if (fragment.getProviderOptions().any { it.id != "add_item" }) View.VISIBLE else View.GONE

                val rows = ArrayList<RowData>()
                // customCompany is non-null only for a custom provider, so the "my provider" row
                // with its edit icon appears only then.
                val customCompany = activeProviderOrDefault.company.takeIf { activeProviderOrDefault.isCustom }
                if (customCompany != null) {
                    rows.add(RowData(keyRes = R.string.title_my_provider, value = RowValue.String(customCompany), iconKey = RowIcon(R.drawable.ic_edit) { 
                        // The edit action looks up the custom provider from the view model when it
                        // is clicked, not from the snapshot taken while the rows were built. It
                        // passes null if none is found.
                        val activeProvider = fragment.requireViewModel().findUtilityItem(fragment.args.utilityItemId)?.resolvedProviders?.firstOrNull { it.isCustom }
                        fragment.showProviderForm(activeProvider)
                    }))
                }
                rows.add(RowData(keyRes = R.string.label_website, value = RowValue.String(activeProviderOrDefault.formattedWebsite.toDashType()), onBind = { view ->
                    view.setOnClickListener {
                        // A null website shows a dash, and clicking it does nothing.
                        activeProviderOrDefault.formattedWebsite?.let { openUrlInBrowser(fragment.requireContext(), it, fragment.dialog) }
                    }
                }))
                // The phone is normalized before formatting. A null phone gives no number, shown as
                // a dash.
                val contactPhone = activeProviderOrDefault.phone?.let { PhoneNumberUtils.normalizeNumber(it) }?.formatPhone()
                rows.add(RowData(keyRes = R.string.phone_number_alternative, value = RowValue.String(contactPhone.toDashType()), onBind = { view ->
                    view.setOnClickListener {
                        // Clicks dial the same formatted number that is displayed. Nothing happens
                        // when there is no phone.
                        contactPhone?.let { dialPhoneWithFallback(fragment.requireContext(), it, fragment.dialog) }
                    }
                }))
                // The built list replaces the rows in the provider info view. It holds two rows,
                // or three when the provider is custom.
                b.providerInfo.setRows(rows)
            }
            else -> {
                // Back-press callback receiver
                item as OnBackPressedCallback
                // Leaves the screen the same way as the fallback branch of the click listener.
                fragment.popOrFinish()
            }
        }
    }
}
