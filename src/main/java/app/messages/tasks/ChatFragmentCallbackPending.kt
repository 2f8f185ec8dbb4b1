/*
 * Routes each callback of the chat screen by its selector. invoke casts the untyped value to the
 * type its branch expects: ChatDataSetup, Res, MediaProviders, RateUsData, Boolean, Intent or a
 * load-state object. It then acts on the fragment's binding, view model, dialogs or launchers.
 * Later steps go to ChatFragmentCallback with other selector numbers, so one action runs as a
 * chain. A media choice leads to a permission check and then a camera intent, and a successful
 * send can lead to the rate-us answers. Branches 4, 5 and 13 act only when contentIfNotHandled is
 * true, so they ignore a result that has already been consumed.
 */
package app.messages.tasks

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ratings.checkRateUs
import com.google.android.gms.internal.measurement.z3_2
import com.mobile.whitelabel.base.extension.inAppReviewInit
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.mobile.whitelabel.enums.MediaProviders
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.enums.RateUsEvents
import com.mobile.whitelabel.enums.SocketEvents
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.models.messages.SocketMessageResponse
import com.mobile.whitelabel.models.messages.SocketThreadWasReadResponse
import com.mobile.whitelabel.models.messages.ui.GeneralMessageUI
import com.mobile.whitelabel.presentation.main.details.DetailsActivity
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment

// ChatFragmentCallback's selectors that no caller builds (the chat screen builds 1, 2, 3, 7 and 15),
// moved here unchanged; they name members of another chat screen (phone call, rate-us, socket
// events) that exist nowhere. Left out of the build.
// Callbacks of the chat screen; [selector] picks which one runs.
class ChatFragmentCallbackPending(
    val fragment: ChatFragment,
    val selector: Int
) : Function1<Any?, Unit> {

    /**
     * Each branch casts value to its own type, so a value of any other type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                val setup = value as ChatDataSetup
                // The previous collection is cancelled before a new one starts, so only one job
                // updates the screen at a time; while chatDataJob is null, the safe call skips the
                // cancel.
                fragment.chatDataJob?.cancel(null)
                fragment.chatDataJob = fragment.collectFlowSafely { fragment.handleChatState(setup) }
            }
            4 -> {
                val res = value as Res<*>
                if (res.contentIfNotHandled) {
                    // Once a send result arrives, the send button comes back and the progress bar
                    // hides, whether the send succeeded or failed.
                    fragment.requireBinding().buttonSend.visibility = View.VISIBLE
                    fragment.requireBinding().progressBarMessage.visibility = View.GONE
                    if (res is Res.SUCCESS) {
                        // Rate-us is checked only while no rate-us dialog is held, so a second
                        // successful send does not stack another prompt.
                        if (fragment.rateUsDialog == null) {
                            checkRateUs(
                                RateUsEvents.MESSENGER_MESSAGES_RATE,
                                fragment.requireViewModel().rateUsRepository.getRateUsInfo(),
                                ChatFragmentCallback(fragment, 8),
                                ChatFragmentCallback(fragment, 9)
                            )
                        }
                        fragment.phoneCall()
                    } else if (res is Res.ERROR) {
                        // The empty callback means nothing further runs after handleErrors has
                        // dealt with the error.
                        fragment.handleErrors(res.error, callback = {})
                    }
                }
            }
            5 -> {
                val res = value as Res<*>
                if (res.contentIfNotHandled) {
                    if (res is Res.SUCCESS) {
                        // This only sets a flag; the scroll to the bottom happens where
                        // shouldScrollToBottom is read.
                        fragment.shouldScrollToBottom = true
                    } else if (res is Res.ERROR) {
                        // ErrorDialogLambda gets kind 0 and the failed result itself.
                        fragment.handleErrors(res.error, callback = ErrorDialogLambda(fragment, res, 0))
                    }
                }
            }
            6 -> {
                when (value as MediaProviders) {
                    // Only TAKE_PHOTO goes through the camera permission check; every other
                    // provider launches fileResult with an intent at once.
                    MediaProviders.TAKE_PHOTO -> fragment.permissionManager.checkCameraPermission(
                        fragment.dialog,
                        ChatFragmentCallback(fragment, 10)
                    )
                    else -> {
                        val intent = Intent()
                        z3_2.B(intent)
                        // uploadFiles holds the size of the view model's base file list at the
                        // moment the picker is launched.
                        fragment.uploadFiles = fragment.requireViewModel().getBaseFileList().size
                        fragment.fileResult.launch(intent, null)
                    }
                }
            }
            8 -> {
                val rateUsData = value as RateUsData
                // The save is passed as a lambda for inAppReviewInit to run, and selector 11 is
                // passed as its second callback.
                fragment.requireActivity().inAppReviewInit(
                    { fragment.requireViewModel().saveRateUsData(rateUsData) },
                    ChatFragmentCallback(fragment, 11)
                )
            }
            // This saves the rate-us data directly, with no in-app review step.
            9 -> fragment.requireViewModel().saveRateUsData(value as RateUsData)
            // The camera builder is set up only when value is true; false does nothing.
            10 -> if (value as Boolean) {
                val builder = jh.a_2(fragment)
                builder.a = kh.a_2.CAMERA
                val filesDir = fragment.requireActivity().filesDir
                builder.i = filesDir.absolutePath
                builder.b(ChatFragmentCallback(fragment, 12))
            }
            11 -> {
                value as Function0<*>
                // value must be a Function0 or the cast throws; the lambda itself is not invoked
                // here.
                fragment.showDialog(tag = "inAppReview")
            }
            12 -> fragment.cameraResult.launch(value as Intent, null)
            13 -> {
                val res = value as Res<*>
                if (res.contentIfNotHandled) {
                    if (res is Res.ERROR) {
                        fragment.handleErrors(res.error, callback = ErrorDialogLambda(fragment, res, 1))
                    }
                }
            }
            14 -> {
                val loadState = value as ma.q_2
                val state = loadState.b
                // This fires once, on the first load whose b is an ma.k0_2 with a set; clearing
                // isFirstLoad stops later loads from repeating it.
                if (state is ma.k0_2 && state.a && fragment.isFirstLoad) {
                    fragment.phoneCall()
                    fragment.isFirstLoad = false
                }
            }
            else -> {
                // Every unlisted selector expects a Res. Failures and null data are ignored, and a
                // thread is marked read only when its id equals this screen's threadId.
                val res = value as Res<*>
                if (res is Res.SUCCESS) {
                    val data = res.data as SocketThreadWasReadResponse?
                    if (data != null) {
                        val thread = data.thread
                        if (thread != null && thread.id == fragment.requireViewModel().threadId) {
                            fragment.requireViewModel().markThreadAsRead(thread)
                        }
                    }
                }
            }
        }
    }
}
