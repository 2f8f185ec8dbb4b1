package app.tenant.callbacks

import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope




import com.mobile.whitelabel.base.extension.setupOpenWebsite
import com.mobile.whitelabel.base.extension.setupPhone
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import com.mobile.whitelabel.enums.ApplicationErrors
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.presentation.main.application.sections.questions.edit.AdditionalQuestionsEditFragment
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import com.mobile.whitelabel.presentation.main.messages.channels.search.SearchChatsFragment
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.first.SetupZenvoLinFirstFragment
import com.mobile.whitelabel.presentation.main.rent.leases.LeasesFragment
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.SetupIntent
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.tenantcloud.tenant.R



import app.dialog.actions.DialogType






import kotlin.jvm.internal.Ref
import app.adapter.MultiTypeAdapter
import com.mobile.whitelabel.models.mr.TimeItem

import kotlinx.coroutines.launch









import app.forms.QuestionForm
import validation.Invalid













/**
 * A single callback whose behaviour is selected by [kind]; [owner] and [payload] are the values it works on.
 * Kinds 1, 7, 8, 14, 15, 16, 20, 21 and 24 wait in ActionCallbackUncalled.kt (no compiled caller yet).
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

                // The first commit's body hid a progressBar and filled a tvErrorPublicMsg,
                // views activity_find.xml does not have; the message goes to the screen's noResult
                // text instead (as FindCallback kind 4 does for an empty answer) and the result list
                // is hidden.
                // The payload must be a Res.ERROR. The server message is used when present, and
                // otherwise the error's string resource is shown.
                binding.noResult.text = (resError as Res.ERROR).error.message
                    ?: activity.getString(resError.error.resourceMessage)

                binding.noResult.visibility = View.VISIBLE
                binding.findResultList.visibility = View.GONE
                Unit
            }

            6 -> {
                val fragment = owner as MapFragment
                @Suppress("UNCHECKED_CAST")
                val onMapReady = payload as (com.mapbox.maps.MapView) -> Any?
                val token = arg as String
                if (token == "fake") {
                    fragment.showDialog()
                }
                // Reconstructed: the first commit launched a merged task
                // (tasks.FragmentTask kind 7 with com.stripe.android.camera.h_2, both nowhere) in the
                // view lifecycle scope. Here the token is set, a map view is made and kept on the
                // fragment, and the waiting function gets it (MapFragment.runWhenMapReady), which
                // puts it into the map container. A "fake" token shows the dialog and still goes on.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    com.mapbox.common.MapboxOptions.accessToken = token
                    val mapView = com.mapbox.maps.MapView(fragment.requireContext())
                    fragment.mapView = mapView
                    onMapReady(mapView)
                }
                Unit
            }

            12 -> {
                val selectedDates = owner as Ref.ObjectRef<List<*>>
                val adapter = payload as MultiTypeAdapter
                val item = arg as TimeItem

                // The toggle happens first so that the rebuilt selection includes the item just
                // tapped.
                item.isChecked = !item.isChecked

                // The selection is rebuilt from every adapter item, in adapter order, rather than
                // patched. With A and C checked, tapping B gives [A.availableOn, B.availableOn,
                // C.availableOn].
                selectedDates.element = adapter.items.filterIsInstance<TimeItem>()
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
                val questions = payload as MutableList<Any?>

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

                                    // The first commit replaced the question by a copy carrying the
                                    // error text (several messages joined one per line). The list's
                                    // rows are app.forms.QuestionForm, which has no error field, so
                                    // (reconstructed) the text is set as an Invalid result on
                                    // the question's validator instead; whether the row shows it
                                    // depends on the row observing its validator (unverified).
                                    (question as QuestionForm).questionValidator.value =
                                        Invalid(errorMessage = it.value.joinToString("\n"))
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
