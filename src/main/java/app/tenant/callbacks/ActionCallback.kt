package app.tenant.callbacks

import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope



import availability.AvailableDatesCallback

import com.mobile.whitelabel.base.extension.setBackgroundColorFilter
import com.mobile.whitelabel.base.extension.setupOpenWebsite
import com.mobile.whitelabel.base.extension.setupPhone
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import com.mobile.whitelabel.databinding.ItemAvailableAddDateBinding
import com.mobile.whitelabel.databinding.ItemUtilityCompleteBinding
import com.mobile.whitelabel.databinding.ItemUtilityIncompleteBinding
import com.mobile.whitelabel.enums.ApplicationErrors
import com.mobile.whitelabel.enums.UtilityItemTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.presentation.main.application.sections.questions.edit.AdditionalQuestionsEditFragment
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import com.mobile.whitelabel.presentation.main.messages.channels.search.SearchChatsFragment
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.first.SetupZenvoLinFirstFragment
import com.mobile.whitelabel.presentation.main.rent.leases.LeasesFragment
import com.stripe.android.camera.h_2
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.SetupIntent
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.tenantcloud.tenant.R

import dates.AddDateClickListener

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingViewHolder

import app.dialog.actions.DialogType






import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch



import listeners.ItemClickListener






import questions.QuestionItem









import tasks.FragmentTask



import utilities.UtilityItemCallback

/**
 * A single callback whose behaviour is selected by [kind]; [owner] and [payload] are the values it works on.
 * Kinds 1, 7, 8, 12, 16, 21 and 24 wait in ActionCallbackUncalled.kt (no compiled caller yet).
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
                // Ref.IntRef, or the casts throw ClassCastException. The captured active tab is sent
                // back as on the fragment's own back press (SearchChatsFragment.sendActiveTabResult).
                val fragment = owner as SearchChatsFragment
                val continuation = payload as Ref.IntRef

                fragment.sendActiveTabResult(continuation.element)
                Unit
            }
        }
    }
}
