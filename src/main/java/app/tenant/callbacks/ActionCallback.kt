package app.tenant.callbacks

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.datastore.preferences.protobuf.l1_2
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

import delegates.BindingViewHolder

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

import times.TimeItemsAdapter

import ui.KeyedStateRegistry

import utilities.UtilityItemCallback

/**
 * A single callback whose behaviour is selected by [kind]; [owner] and [payload] are the values it works on.
 */
class ActionCallback(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : (Any?) -> Any? {
    /**
     * Each branch casts owner, payload and arg to the types it needs, so a kind paired with the
     * wrong values fails with ClassCastException. Most branches return Unit. Kind 3 returns a
     * DisposeEffect, kind 4 a KeyedStateRegistry, kind 26 a LocalMessage or null, and kind 27 a
     * list of messages. The casts to generic types only check the raw class, never the element
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = owner as PaymentsMainFragment
                val paymentLauncher = payload as PaymentLauncher

                when (val result = arg as CollectBankAccountResult) {
                    is CollectBankAccountResult.Completed -> {
                        // Only a SetupIntent is confirmed; any other intent type gets the generic
                        // error dialog.
                        if (result.response.intent is SetupIntent) {
                            // The intent id is stored on the fragment before confirmation is
                            // started.
                            fragment.setupIntentId = result.response.intent.id

                            // requireNotNull throws IllegalArgumentException when the intent has
                            // no client secret, so nothing is confirmed in that case.
                            val confirmParams: ConfirmSetupIntentParams =
                                ConfirmSetupIntentParams.create(
                                    clientSecret = requireNotNull(result.response.intent.clientSecret),
                                    paymentMethodType = PaymentMethod.Type.USBankAccount
                                )

                            paymentLauncher.confirm(confirmParams)
                        } else {
                            fragment.showDialog(
                                error = ErrorResponse(
                                    resourceMessage = R.string.something_went_wrong,
                                    errorStatus = ErrorStatus.BAD_RESPONSE
                                ),
                                dialogType = DialogType.ERROR
                            )
                        }
                    }

                    is CollectBankAccountResult.Cancelled -> Unit
                    is CollectBankAccountResult.Failed -> {
                        // A failed collection shows the same generic error as an unexpected intent
                        // type. A cancelled one shows nothing.
                        fragment.showDialog(
                            error = ErrorResponse(
                                resourceMessage = R.string.something_went_wrong,
                                errorStatus = ErrorStatus.BAD_RESPONSE
                            ),
                            dialogType = DialogType.ERROR
                        )
                    }
                }
                Unit
            }

            1 -> {
                val fragment = owner as EditDependantFragment
                val resApplication = payload as Res<*>
                val error = arg as ErrorResponse
                // forEach returns Unit, so the run block below runs only when errors is null. An
                // empty error map changes no field and shows no dialog.
                error.errors?.forEach {
                    when (it.key) {
                        //applicant info
                        ApplicationErrors.RENTAL_PROFILE_FIRST_NAME.value -> {
                            // A field with several messages shows them one per line.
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
                            // Any key not matched to a field opens the dialog built from the
                            // payload, which must be a Res.ERROR. The dialog can open once for
                            // each unmatched key.
                            fragment.showDialog((resApplication as Res.ERROR).error)
                        }
                    }
                } ?: run {
                    // With no field errors at all, the whole response is shown as a dialog.
                    fragment.showDialog(error)
                }
                Unit
            }

            5 -> {
                val activity = owner as FindActivity
                val resError = payload as Res<*>
                val error = arg as ErrorResponse

                val binding = activity.requireBinding()

                // The progress bar is hidden before the error text is shown, so the two never
                // appear together.
                binding.progressBar.visibility = View.GONE

                // The payload must be a Res.ERROR. The server message is used when present, and
                // otherwise the error's string resource is shown.
                binding.tvErrorPublicMsg.text = (resError as Res.ERROR).error.message
                    ?: activity.getString(resError.error.resourceMessage)

                binding.tvErrorPublicMsg.visibility = View.VISIBLE
                Unit
            }

            6 -> {
                val fragment = owner as MapFragment
                val cameraHelper = payload as h_2
                val token = arg as String
                if (token == "fake") {
                    fragment.showDialog()
                }
                // The task runs in the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed. A "fake" token shows the dialog and still launches
                // the task.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = FragmentTask(token, fragment, cameraHelper, null, 7)
                )
                Unit
            }

            7 -> {
                val context = owner as Context
                val sheet = payload as ReportIssueSheet
                // The text in arg is copied along with a mailto string whose subject is
                // R.string.issue formatted with two values from l1_2. The sheet's listener is
                // passed on.
                ClipboardHelper.copyToClipboard(
                    context,
                    arg as String,
                    "mailto:TURSSDispute@transunion.com?subject=" + context.getString(
                        R.string.issue,
                        l1_2.k(),
                        l1_2.z()
                    ),
                    sheet.listener
                )
                Unit
            }

            8 -> {
                // onSelect receives only the saved search id.
                val holder = owner as SavedSearchHolder
                val item = payload as SavedSearch
                val position = arg as Int
                (holder.onSelect as (Any?) -> Any?).invoke(item.id)
                Unit
            }

            12 -> {
                val selectedDates = owner as Ref.ObjectRef<List<*>>
                val adapter = payload as TimeItemsAdapter
                val item = arg as TimeItem

                // The toggle happens first so that the rebuilt selection includes the item just
                // tapped.
                item.isChecked = !item.isChecked

                // The selection is rebuilt from every adapter item, in adapter order, rather than
                // patched. With A and C checked, tapping B gives [A.availableOn, B.availableOn,
                // C.availableOn].
                selectedDates.element = adapter.items
                    .filter { it.isChecked }
                    .map { it.availableOn }
                Unit
            }

            13 -> {
                // The dialog shows the payload error. arg only has to be an ErrorResponse for the
                // cast to pass.
                val fragment = owner as LeasesFragment

                val errorResError = payload as ErrorResponse
                arg as ErrorResponse

                fragment.showDialog(errorResError)
                Unit
            }

            14 -> {
                // The holder item is a Pair whose second value is the UtilityItem. A null itemType
                // leaves the type text empty and uses the UNKNOWN icon.
                val holder = owner as BindingViewHolder<*, *>
                val itemCallback = payload as UtilityItemCallback

                val utilityItem = (holder.item as Pair<*, *>).second as UtilityItem
                val binding = holder.binding as ItemUtilityCompleteBinding

                binding.tvTypeUtility.text = utilityItem.itemType?.getDisplayName(binding.root.context)
                // When there is no active provider the company text is set to null.
                binding.tvCompany.text = utilityItem.getActiveProvider()?.company
                binding.ivIcon.setImageResource(
                    (utilityItem.itemType ?: UtilityItemTypes.UNKNOWN).resIcon
                )
                // Listener kind 5 is used for complete rows; incomplete rows use kind 6.
                binding.root.setOnClickListener(ItemClickListener(5, itemCallback, utilityItem))
                Unit
            }

            15 -> {
                val holder = owner as BindingViewHolder<*, *>
                val itemCallback = payload as UtilityItemCallback

                val utilityItem = (holder.item as Pair<*, *>).second as UtilityItem
                val binding = holder.binding as ItemUtilityIncompleteBinding

                binding.tvTypeUtility.text = utilityItem.itemType?.getDisplayName(binding.root.context)
                // Incomplete rows always show the pending label instead of a company name.
                binding.tvStatus.text = holder.itemView.context.getString(R.string.pending)
                binding.ivIcon.setImageResource(
                    (utilityItem.itemType ?: UtilityItemTypes.UNKNOWN).resIcon
                )
                binding.root.setOnClickListener(ItemClickListener(6, itemCallback, utilityItem))
                Unit
            }

            16 -> {
                val holder = owner as UtilityListHost
                val itemCallback = payload as UtilityItemCallback

                val statement = arg as BindingViewHolder<*, *>
                // The holder passed in arg is bound with a d_2 of kind 18, built from the same
                // host and callback.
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

            20 -> {
                val viewHolder = owner as BindingViewHolder<*, *>
                val unitItemCallback = payload as AvailableDatesCallback

                val binding = viewHolder.binding as ItemAvailableAddDateBinding

                // Taps on the whole add-date row go to the callback through listener kind 3.
                binding.llItemAvailableAddDate.setOnClickListener(AddDateClickListener(unitItemCallback, 3))
                binding.imageHolder
                    .setBackgroundColorFilter(
                        viewHolder.itemView.resources,
                        R.color.grey_10
                    )
                // getColor is given a null theme, so the colour comes straight from the resources
                // without theme attributes.
                binding.ivItemAvailableAddDate
                    .setColorFilter(
                        viewHolder.itemView.resources.getColor(R.color.grey_40, null)
                    )
                Unit
            }

            21 -> {
                // The dialog shows the error carried by the payload, not the one passed in arg.
                val fragment = owner as CoreSettingsFragment
                val resError = payload as Res.ERROR
                val error = arg as ErrorResponse

                fragment.showDialog(resError.error)
                Unit
            }

            22 -> {
                val utilityItem = owner as UtilityItemProvider
                val fragment = payload as SetupZenvoLinFirstFragment
                val tvContent = arg as TextView
                // The link is set up with the fragment's dialog; the website may be null.
                tvContent.setupOpenWebsite(utilityItem.website, fragment.dialog)
                Unit
            }

            23 -> {
                val phone = owner as String
                val fragment = payload as SetupZenvoLinFirstFragment
                val tvContent = arg as TextView
                tvContent.setupPhone(phone, fragment.dialog)
                Unit
            }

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
                        // Landlord and tenant names are each collected from the lease by role key
                        // and passed together to the responsibilities screen.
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
                        // The "yes" string is passed to toCustomFont along with the message.
                        // Tapping the dialog is handled by LeaseDetailsAction kind 0.
                        fragment.showDialog(
                            title = title,
                            text = text.toCustomFont(
                                fragment.requireActivity(),
                                arrayOf(fragment.getString(R.string.yes))
                            ),
                            dialogType = DialogType.WARNING,
                            listener = LeaseDetailsAction(fragment, 0),
                        )

                        // The insurance event is tracked as soon as the dialog is shown, whatever
                        // the user then chooses.
                        AnalyticsTracker.track(
                            (fragment.requireViewModel() as LeaseDetailsViewModel).analytics,
                            AnalyticsEventNames.TENANT_VIEWS_INSURANCE
                        )
                    }

                    SectionLeaseDetails.FINANCIAL -> {
                        // Financial and documents use action ids, while the other sections
                        // navigate with direction objects.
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

            28 -> {
                val fragment = owner as AdditionalQuestionsEditFragment
                val questions = payload as ArrayList<QuestionItem>

                val error = arg as ErrorResponse
                val errors = error.errors
                if (errors != null) {
                    errors.forEach {
                        when {
                            it.key.contains(ApplicationErrors.QUESTIONS_EXPLAIN.value, ignoreCase = false) -> {
                                val strings = it.key.split(".")

                                // the question index follows the first dot; anything unparsable falls back to the dialog
                                val number = try {
                                    strings[1].toInt()
                                } catch (e: Exception) {
                                    null
                                }

                                // A parsed index outside the list, including a negative one such
                                // as "-1", is not caught here. questions[index] then throws
                                // IndexOutOfBoundsException.
                                number?.let { index ->
                                    val question = questions[index]

                                    // The question is replaced by a copy carrying the error text,
                                    // with several messages joined one per line.
                                    questions[index] = question.copy(
                                        error = it.value.joinToString("\n")
                                    )
                                } ?: fragment.showDialog(error)
                            }

                            else -> {
                                fragment.showDialog(error)
                            }
                        }
                    }

                    // The adapter gets the list once, after every error has been applied. Each
                    // unmatched or unparsable key still opens a dialog, so one response can show
                    // the dialog several times.
                    fragment.questionsAdapter.setItems(questions)
                } else {
                    fragment.showDialog(error)
                }
                Unit
            }

            else -> {
                // Every kind not matched above falls through to here, including negative or
                // out-of-range values. Owner must then be a SearchChatsFragment and payload a
                // Ref.IntRef, or the casts throw ClassCastException.
                val fragment = owner as SearchChatsFragment
                val continuation = payload as Ref.IntRef

                fragment.handleBackPress(continuation.element)
                Unit
            }
        }
    }
}
