/*
 * A single callback for results tied to the BradeNix fragment, which picks its action by type and
 * casts value to what that type expects. The error types show an ErrorResponse dialog.
 * ADAPTER_UPDATE replaces the second date and rebuilds its slots. IN_APP_REVIEW_FINISHED shows a
 * dialog carrying the given function. Every other type treats value as the Res from sending the
 * question: it stops progress, then goes to the rate-us flow and thread opening, to a success
 * dialog, or to the error handlers.
 */
package app.bradenix

import com.mobile.whitelabel.enums.RateUsEvents
import com.mobile.whitelabel.enums.BradeNixDateTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.login.LoginRequestData
import com.mobile.whitelabel.models.details.SendQuestionResponse
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment

import app.dialog.actions.DialogType
import app.actions.ActionDispatcher
import app.ratings.AppUtils
import com.mobile.whitelabel.base.extension.getOrigin
import com.mobile.whitelabel.databinding.FragmentDetailsBradeNixBinding
import com.tenantcloud.tenant.R

import java.time.ZonedDateTime

class BradeNixResultHandler(
    private val fragment: BradeNixFragment,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (type) {
            SHOW_ERROR_DIALOG -> {
                fragment.showDialog(value as ErrorResponse)
            }
            // Both error types end in the same showDialog call; only the type value tells them
            // apart.
            SHOW_ERROR_TOAST -> {
                fragment.showDialog(value as ErrorResponse)
            }

            ADAPTER_UPDATE -> {
                // Clearing first means that only boxes still checked are re-added, against the new
                // date, so the old date's slots are dropped.
                fragment.dateTwoTimes.clear()

                with(fragment.requireBinding()) {
                    // value must be a Pair of label and date. Its first part sets the text, and
                    // the whole pair becomes secondDate, which BradeNixSecondDateCheckListener
                    // reads on later toggles.
                    dateTwo.text = (value as Pair<String, ZonedDateTime>).first
                    fragment.secondDate = value
                    // Checked boxes are re-added in the order morning, afternoon, evening, each
                    // for value.second.
                    if (dateTwoMorning.checkBox.isChecked) fragment.requireViewModel()
                        .updateSelectedTimes(
                            fragment.dateTwoTimes,
                            isChecked = true,
                            value.second,
                            BradeNixDateTypes.MORNING
                        )
                    if (dateTwoAfternoon.checkBox.isChecked) fragment.requireViewModel()
                        .updateSelectedTimes(
                            fragment.dateTwoTimes,
                            isChecked = true,
                            value.second,
                            BradeNixDateTypes.AFTERNOON
                        )
                    if (dateTwoEvening.checkBox.isChecked) fragment.requireViewModel()
                        .updateSelectedTimes(
                            fragment.dateTwoTimes,
                            isChecked = true,
                            value.second,
                            BradeNixDateTypes.EVENING
                        )
                }
            }

            // value must be a no-argument function, which becomes the dialog's option action.
            IN_APP_REVIEW_FINISHED -> fragment.showDialog(
                message = "inAppReview",
                optionFunction = value as () -> Unit
            )

            else -> {
                // Any value that is not a Res fails this cast, including when type is
                // SEND_MESSAGE_RESPONSE or any other unlisted number.
                val res = value as Res<*>
                // When the content is null nothing runs, and progress is not stopped either.
                if (res.contentIfNotHandled != null) {
                    fragment.stopProgress()
                    when (res) {
                        is Res.SUCCESS -> {
                            // A logged-in user whose response has a thread goes through
                            // handleRateUsEvent with both handler orders. Each order carries
                            // openThread, which dispatches action 6 with the thread.
                            if (fragment.requireViewModel().dataStore.hasToken()) {
                                val thread = (res.data as SendQuestionResponse).thread
                                if (thread != null) {
                                    val openThread = { ActionDispatcher(6, fragment, thread).invoke(); Unit }
                                    AppUtils.handleRateUsEvent(
                                        RateUsEvents.REQUEST_A_TOUR_RATE,
                                        fragment.requireViewModel().dataStore.rateUsData,
                                        BradeNixRateUsHandler(fragment, openThread),
                                        BradeNixRateUsHandler(openThread, fragment)
                                    )
                                } else {
                                    // With a token but no thread the simple success text is shown.
                                    // Without a token the longer text at the next branch is shown.
                                    // Both use BradeNixDialogCallback(fragment, 0) as the option.
                                    val message = fragment.getString(R.string.sent_message_successful_simple)
                                    fragment.showDialog(
                                        title = fragment.getString(R.string.success),
                                        message = message,
                                        isCancelable = false,
                                        dialogType = DialogType.SUCCESS,
                                        optionFunction = BradeNixDialogCallback(fragment, 0)
                                    )
                                }
                            } else {
                                val message = fragment.getString(R.string.sent_message_successful)
                                fragment.showDialog(
                                    title = fragment.getString(R.string.success),
                                    message = message,
                                    isCancelable = false,
                                    dialogType = DialogType.SUCCESS,
                                    optionFunction = BradeNixDialogCallback(fragment, 0)
                                )
                            }
                        }
                        is Res.ERROR -> {
                            // Every field error is visited. A reCaptcha key shows the captcha
                            // error, and the first other key calls handleErrors with the whole
                            // error, once for all such keys.
                            res.error.errors?.let { errors ->
                                var errorsShown = false
                                for (entry in errors.entries) {
                                    // For keys reCaptcha, email and phone in that iteration order,
                                    // this shows the captcha error, then calls handleErrors once
                                    // at email and skips phone. When reCaptcha is the only key,
                                    // handleErrors never runs.
                                    if (entry.key == (LoginRequestData::reCaptcha).getOrigin()) {
                                        fragment.showCaptchaError(R.string.captcha_error_message)
                                        continue
                                    }
                                    if (errorsShown) continue
                                    errorsShown = true
                                    fragment.handleErrors(
                                        res.error,
                                        true,
                                        BradeNixResultHandler(fragment, SHOW_ERROR_DIALOG)
                                    )
                                }
                            } ?: run {
                                // Runs only when errors is null. An empty map goes through the
                                // loop with no effect and shows nothing.
                                fragment.handleErrors(
                                    res.error,
                                    true,
                                    BradeNixResultHandler(fragment, SHOW_ERROR_TOAST)
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val SHOW_ERROR_DIALOG = 0
        const val SHOW_ERROR_TOAST = 1
        const val ADAPTER_UPDATE = 2
        const val IN_APP_REVIEW_FINISHED = 3
        /**
         * No when branch matches this value, so it reaches the Res path as any unlisted type
         * would.
         */
        const val SEND_MESSAGE_RESPONSE = 4
    }
}
