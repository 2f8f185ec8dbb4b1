/*
 * Runs one callback body chosen by kind, reading owner, payload and arg through casts fixed for
 * that kind. Pairing a kind with objects of other types therefore fails with ClassCastException at
 * the first cast. The bodies set form field errors from a server error, copy a report to the
 * clipboard, forward a saved search selection and bind list rows. They also show an error dialog
 * and route lease detail sections to their screens. Every branch returns Unit, as does any kind
 * not listed, so callers get only side effects.
 */
package app.tenant.callbacks

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingViewHolder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.protobuf.DeviceInfo
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import availability.AvailableDatesCallback
import com.mobile.whitelabel.base.extension.setBackgroundColorFilter
import com.mobile.whitelabel.base.extension.setupOpenWebsite
import com.mobile.whitelabel.base.extension.setupPhone
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import com.mobile.whitelabel.databinding.ItemAvailableAddDateBinding
import com.mobile.whitelabel.databinding.ItemUtilityCompleteBinding
import com.mobile.whitelabel.databinding.ItemUtilityIncompleteBinding
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.ApplicationErrors
import com.mobile.whitelabel.enums.RoleTypes
import com.mobile.whitelabel.enums.SectionLeaseDetails
import com.mobile.whitelabel.enums.UtilityItemTypes
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.mr.TimeItem
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.edit.EditDependantFragment
import com.mobile.whitelabel.presentation.main.application.sections.questions.edit.AdditionalQuestionsEditFragment
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import com.mobile.whitelabel.presentation.main.messages.channels.search.SearchChatsFragment
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.mobile.whitelabel.presentation.main.more.settings.core.CoreSettingsFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.first.SetupZenvoLinFirstFragment
import com.mobile.whitelabel.presentation.main.rent.leases.LeasesFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsFragment
import com.stripe.android.camera.h_2
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.SetupIntent
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.tenantcloud.tenant.R
import dates.AddDateClickListener
import app.dialog.actions.DialogType
import effects.DisposeEffect
import fragments.FragmentNavigation
import io.intercom.android.sdk.survey.ui.questiontype.choice.d_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.lease2.LeaseDetailsAction
import leasedetails.LeaseDetailsViewModel
import leasedetails.ToTellaRio
import leasedetails.ToResponsibilities
import leasedetails.ToUtilityProviders
import leases.LeaseRoles
import listeners.ItemClickListener
import providers.UtilityListHost
import questions.QuestionItem
import reports.ReportIssueSheet
import routing.NavRouting
import searches.SavedSearchHolder
import support.ClipboardHelper
import tasks.FragmentTask
import ui.KeyedStateRegistry
import utilities.UtilityItemCallback

// Kinds 14, 15 and 20 (added 07:15): their only constructor calls are app/snapshot/ActionHandler kinds 20-22,
// which nothing compiled calls; the utility rows they drew are now drawn by
// app/utility/delegates/UtilityDelegates.kt (utilityCompleteDelegate / utilityIncompleteDelegate), and the
// bindings they name (tvTypeUtility, tvCompany, ivIcon, llItemAvailableAddDate) do not exist in
// item_utility_complete/incomplete or item_available_add_date.
// Kinds 1, 7, 8, 16, 21 and 24 of ActionCallback, moved here verbatim (P0809, 07:10): no
// compiled file constructs ActionCallback with these kinds, and each still
// failed on other parts' classes (EditDependantFragment's form, reports' ReportIssueSheet,
// searches' SavedSearchHolder, utilities' UtilityListHost, CoreSettingsFragment,
// LeaseDetailsFragment's sections). Cutting them lets the kinds the start path needs (0, 5, 6, 14,
// 15, 20, 28) compile apart. To restore: paste the branches back into ActionCallback.invoke's
// when. This file stays out of the build.
class ActionCallbackUncalled(val kind: Int, val owner: Any?, val payload: Any?) {
    /**
     * Unchecked casts are suppressed for kind 8, where onSelect is cast to a function type whose
     * parameter type cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(arg: Any?): Any? {
        return when (kind) {
            // owner is the edit fragment, payload the result holding the error, and arg the parsed
            // error response. Each key of error.errors is matched against the ApplicationErrors
            // values. The messages for a matched key are joined with line breaks on its field, so
            // ["Required", "Too short"] shows as two lines.
            1 -> {
                val fragment = owner as EditDependantFragment
                val resApplication = payload as Res<*>
                val error = arg as ErrorResponse
                error.errors?.forEach {
                    when (it.key) {
                        //applicant info
                        ApplicationErrors.RENTAL_PROFILE_FIRST_NAME.value -> {
                            fragment.requireBinding().formPersonalInfo.firstNameField.setError(
                                it.value.joinToString("\n")
                            )
                        }

                        ApplicationErrors.RENTAL_PROFILE_LAST_NAME.value -> {
                            fragment.requireBinding().formPersonalInfo.lastNameField.setError(
                                it.value.joinToString("\n")
                            )
                        }

                        ApplicationErrors.RENTAL_PROFILE_BIRTHDAY.value -> {
                            fragment.requireBinding().formPersonalInfo.birthdayField.setError(
                                it.value.joinToString("\n")
                            )
                        }

                        ApplicationErrors.RENTAL_PROFILE_EMAIL.value -> {
                            fragment.requireBinding().formPersonalInfo.emailField.setError(
                                it.value.joinToString("\n")
                            )
                        }

                        ApplicationErrors.RENTAL_PROFILE_PHONE.value -> {
                            fragment.requireBinding().formPersonalInfo.phoneField.setError(
                                it.value.joinToString("\n")
                            )
                        }

                        ApplicationErrors.APPLICATION_RELATION.value -> {
                            fragment.requireBinding().formPersonalInfo.relationshipField.setError(
                                it.value.joinToString("\n")
                            )
                        }

                        else -> {
                            // A key with no matching field shows a dialog with the payload's
                            // error, so the payload must be a Res.ERROR. Each unknown key opens
                            // its own dialog.
                            fragment.showDialog((resApplication as Res.ERROR).error)
                        }
                    }
                } ?: run {
                    // Only a null errors map falls back to one dialog for the whole response. An
                    // empty map sets nothing and shows nothing.
                    fragment.showDialog(error)
                }
                Unit
            }

            7 -> {
                val context = owner as Context
                val sheet = payload as ReportIssueSheet
                // The text in arg is copied along with a mailto string whose subject is
                // R.string.issue formatted with two values from DeviceInfo. The sheet's listener is
                // passed on.
                ClipboardHelper.copyToClipboard(
                    context,
                    arg as String,
                    "mailto:TURSSDispute@transunion.com?subject=" + context.getString(
                        R.string.issue,
                        DeviceInfo.androidRelease(),
                        DeviceInfo.deviceName()
                    ),
                    sheet.listener
                )
                Unit
            }

            // Only the saved search's id is passed to the holder's selection callback, not the
            // item or the position. arg must still be an Int for its cast to succeed.
            8 -> {
                val holder = owner as SavedSearchHolder
                val item = payload as SavedSearch
                val position = arg as Int
                (holder.onSelect as (Any?) -> Any?).invoke(item.id)
                Unit
            }

            // arg is the view holder to fill. Its bind block is built from that holder, the host
            // and the item callback, with kind 18.
            16 -> {
                val holder = owner as UtilityListHost
                val itemCallback = payload as UtilityItemCallback

                val statement = arg as BindingViewHolder<*, *>
                statement.bind(
                    d_2(
                        statement,
                        holder,
                        itemCallback,
                        18,
                    )
                )
                Unit
            }

            21 -> {
                val fragment = owner as CoreSettingsFragment
                val resError = payload as Res.ERROR
                val error = arg as ErrorResponse

                // The dialog shows the error carried by payload rather than the response in arg.
                fragment.showDialog(resError.error)
                Unit
            }

            // Routes a tapped lease detail section. Utility providers, responsibilities and rent
            // reporting go to destinations built from the fragment's lease id or the lease's
            // roles. Financial and documents navigate by action id, and insurance only shows a
            // dialog.
            24 -> {
                val fragment = owner as LeaseDetailsFragment
                val lease = payload as Lease
                val item = arg as SectionLeaseDetails

                when (item) {
                    SectionLeaseDetails.UTILITY_PROVIDERS -> {
                        FragmentNavigation.findNavController(fragment).navigate(
                            ToUtilityProviders(
                                fragment.leaseId,
                                ZenvoLinScreenTypes.LIST
                            )
                        )
                    }

                    SectionLeaseDetails.RESPONSIBILITIES -> {
                        // Landlord and tenant names are gathered from the lease's roles by their
                        // role type keys, and both are handed to the responsibilities destination.
                        val landLord = LeaseRoles.namesFor(lease, RoleTypes.LANDLORD.key)
                        val landTenant = LeaseRoles.namesFor(lease, RoleTypes.TENANT.key)

                        FragmentNavigation.findNavController(fragment).navigate(ToResponsibilities(landLord, landTenant))
                    }

                    SectionLeaseDetails.RENT_REPORTING -> {
                        FragmentNavigation.findNavController(fragment).navigate(ToTellaRio(fragment.leaseId))
                    }

                    SectionLeaseDetails.INSURANCE -> {
                        val title = fragment.getString(R.string.open_website)
                        val text = fragment.getString(R.string.insurance_not_available)
                        // The warning text gets the custom font for the yes string, and
                        // LeaseDetailsAction kind 0 is the dialog's listener. The analytics event
                        // below is sent as soon as the dialog is shown, not on confirmation.
                        fragment.showDialog(
                            title = title,
                            text = text.toCustomFont(
                                fragment.requireActivity(),
                                arrayOf(fragment.getString(R.string.yes))
                            ),
                            dialogType = DialogType.WARNING,
                            listener = LeaseDetailsAction(fragment, 0),
                        )

                        AnalyticsTracker.track(
                            (fragment.requireViewModel() as LeaseDetailsViewModel).analytics,
                            AnalyticsEventNames.TENANT_VIEWS_INSURANCE
                        )
                    }

                    SectionLeaseDetails.FINANCIAL -> {
                        NavRouting.navigate(
                            R.id.action_to_lease_financial,
                            FragmentNavigation.findNavController(fragment)
                        )
                    }

                    SectionLeaseDetails.DOCUMENTS -> {
                        NavRouting.navigate(
                            R.id.action_to_lease_documents_activity,
                            FragmentNavigation.findNavController(fragment)
                        )
                    }
                }
                Unit
            }

            // The holder's item must be a Pair whose second value is the UtilityItem. The row
            // shows the type's display name, the active provider's company and the type's icon,
            // falling back to UNKNOWN's icon when the type is null. The company is null when there
            // is no active provider. A tap goes to ItemClickListener kind 5 with the callback and
            // the item.
            14 -> {
                val holder = owner as BindingViewHolder<*, *>
                val itemCallback = payload as UtilityItemCallback

                val utilityItem = (holder.item as Pair<*, *>).second as UtilityItem
                val binding = holder.binding as ItemUtilityCompleteBinding

                binding.tvTypeUtility.text = utilityItem.itemType?.getDisplayName(binding.root.context)
                binding.tvCompany.text = utilityItem.getActiveProvider()?.company
                binding.ivIcon.setImageResource(
                    (utilityItem.itemType ?: UtilityItemTypes.UNKNOWN).resIcon
                )
                binding.root.setOnClickListener(ItemClickListener(5, itemCallback, utilityItem))
                Unit
            }

            // Works like kind 14 for a row that is still pending. The status reads
            // R.string.pending instead of a company, and a tap goes to ItemClickListener kind 6.
            15 -> {
                val holder = owner as BindingViewHolder<*, *>
                val itemCallback = payload as UtilityItemCallback

                val utilityItem = (holder.item as Pair<*, *>).second as UtilityItem
                val binding = holder.binding as ItemUtilityIncompleteBinding

                binding.tvTypeUtility.text = utilityItem.itemType?.getDisplayName(binding.root.context)
                binding.tvStatus.text = holder.itemView.context.getString(R.string.pending)
                binding.ivIcon.setImageResource(
                    (utilityItem.itemType ?: UtilityItemTypes.UNKNOWN).resIcon
                )
                binding.root.setOnClickListener(ItemClickListener(6, itemCallback, utilityItem))
                Unit
            }

            // On tap, the add-date row calls the dates callback through AddDateClickListener kind
            // 3. Its image holder and icon are tinted with the grey_10 and grey_40 colors.
            20 -> {
                val viewHolder = owner as BindingViewHolder<*, *>
                val unitItemCallback = payload as AvailableDatesCallback

                val binding = viewHolder.binding as ItemAvailableAddDateBinding

                binding.llItemAvailableAddDate.setOnClickListener(AddDateClickListener(unitItemCallback, 3))
                binding.imageHolder
                    .setBackgroundColorFilter(
                        viewHolder.itemView.resources,
                        R.color.grey_10
                    )
                binding.ivItemAvailableAddDate
                    .setColorFilter(
                        viewHolder.itemView.resources.getColor(R.color.grey_40, null)
                    )
                Unit
            }

            else -> Unit
        }
    }
}
