/*
 * Reacts to what the send-message screen reports: a Res result, an ErrorResponse or a function. A
 * Res is handled only when its content has not been handled yet. It stops progress and then
 * branches on the syndicated flag and on success or error. Success shows a confirmation dialog,
 * or, for a signed-in user whose response has a thread, goes through the rate-us handling with
 * InAppReviewCallback before opening messages. Errors go to handleErrors with a plain callback for
 * any follow-up result.
 */
package app.messages

import app.actions.ActionDispatcher
import com.mobile.whitelabel.base.extension.origin
import com.mobile.whitelabel.enums.RateUsEvents
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.login.LoginRequestData
import com.mobile.whitelabel.models.details.SendQuestionResponse
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.details.messages.sm.SendMessageFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType
import app.ratings.AppUtils

/**
 * [syndicated] selects the handling of a syndicated message result instead of a question result.
 */
class SendMessageResultCallback(
    private val fragment: SendMessageFragment,
    private val syndicated: Boolean = false,
) : (Any?) -> Unit {
    /** Kind 3 handles the send result (syndicated as the screen is); other kinds pass syndicated = false. */
    constructor(fragment: SendMessageFragment, kind: Int) : this(fragment, kind == 3 && fragment.syndicated)

    override fun invoke(func: Any?) {
        when (func) {
            is Res<*> -> {
                // When this returns false the Res is ignored entirely, including the progress
                // stop, so a result seen twice is acted on once.
                if (func.getContentIfNotHandled()) {
                    fragment.stopProgress()
                    if (syndicated) {
                        when (func) {
                            is Res.SUCCESS<*> -> fragment.showDialog(
                                title = fragment.getString(R.string.success),
                                message = fragment.getString(R.string.sent_message_successful),
                                isCancelable = false,
                                dialogType = DialogType.SUCCESS,
                                optionFunction = SendMessageAction(fragment, 4)
                            )
                            is Res.ERROR<*> -> fragment.handleErrors(func.error) {
                                // Follow-up results from error handling go to a new callback with
                                // syndicated false, so they take the question branch.
                                SendMessageResultCallback(fragment)(it)
                            }
                            else -> {}
                        }
                    } else when (func) {
                        is Res.SUCCESS<*> -> {
                            // There are three success outcomes. No token shows
                            // sent_message_successful. A token but no thread shows
                            // sent_message_successful_simple. A token with a thread goes to the
                            // rate-us handling.
                            if (fragment.requireViewModel().dataStore.hasToken()) {
                                if ((func.data as SendQuestionResponse).thread != null) {
                                    // The same openMessages is given to both InAppReviewCallback
                                    // modes. In mode 0 it runs when the review flow finishes, and
                                    // in mode 1 it runs right before the rate-us data is saved.
                                    val openMessages = {
                                        ActionDispatcher(11, fragment, func)()
                                        Unit
                                    }
                                    AppUtils.handleRateUsEvent(
                                        event = RateUsEvents.SEND_A_MESSAGE_LISTING_DETAILS,
                                        rateUsData = fragment.requireViewModel().dataStore.rateUsData,
                                        rateProcess = InAppReviewCallback(fragment, openMessages),
                                        countProcess = InAppReviewCallback(openMessages, fragment)
                                    )
                                } else fragment.showDialog(
                                    message = fragment.getString(R.string.sent_message_successful_simple),
                                    title = fragment.getString(R.string.success),
                                    isCancelable = false,
                                    dialogType = DialogType.SUCCESS,
                                    optionFunction = SendMessageAction(fragment, 0)
                                )
                            } else fragment.showDialog(
                                message = fragment.getString(R.string.sent_message_successful),
                                title = fragment.getString(R.string.success),
                                isCancelable = false,
                                dialogType = DialogType.SUCCESS,
                                optionFunction = SendMessageAction(fragment, 0)
                            )
                        }
                        is Res.ERROR<*> -> {
                            // A reCaptcha key shows the captcha error. Any other entry, or a null
                            // or empty map, calls handleErrors once for the whole error.
                            val errors = func.error.errors
                            if (errors?.any { data -> data.key == LoginRequestData::reCaptcha.origin } == true) fragment.showCaptchaError(R.string.captcha_error_message)
                            // With both a reCaptcha entry and an email entry, both branches run:
                            // first the captcha error, then handleErrors.
                            if (errors.isNullOrEmpty() || errors.any { data -> data.key != LoginRequestData::reCaptcha.origin }) fragment.handleErrors(
                                func.error,
                                true
                            ) { SendMessageResultCallback(fragment)(it) }
                        }
                        else -> {}
                    }
                }
            }
            is ErrorResponse -> {
                // An ErrorResponse goes straight to a dialog, with no progress stop and no handled
                // check.
                fragment.showDialog(func)
            }
            is Function0<*> -> {
                // A function is shown as a dialog whose option runs it; any other input, including
                // null, is ignored.
                fragment.showDialog(
                    message = "inAppReview",
                    optionFunction = { func.invoke() }
                )
            }
        }
    }
}
