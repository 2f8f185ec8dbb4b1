/*
 * Handles a click on a view shared by several screens. The type given at construction picks one
 * action, the stored fragment is cast to that action's screen class, and the action reads state
 * from the fragment and its view model before starting any work. The chat type hands sending or
 * editing a message to a coroutine on the view model's scope, and the settings type opens a
 * dialog. Every other type navigates from the residential-history screen, and nothing is kept
 * between clicks beyond the two constructor values.
 */
package app.gallery

import app.map2.ActionLambda
import analytics.Analytics
import android.view.View
import androidx.lifecycle.viewModelScope
import chat.EditMessageJob
import app.messages.tasks.SendMessageWithFilesJob
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.presentation.auth.signin.email.SignInEmailFragment
import com.mobile.whitelabel.presentation.auth.signup.email.SignUpEmailFragment
import com.mobile.whitelabel.presentation.main.application.sections.questions.edit.AdditionalQuestionsEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.residence.edit.ResidentialHistoryEditFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.eviction.records.AsurintEvictionRecordsFragment
import com.mobile.whitelabel.presentation.main.features.gallery.GalleryFragment
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import com.mobile.whitelabel.presentation.main.more.settings.core.CoreSettingsFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsFragment
import com.tenantcloud.tenant.R
import coroutines.CoroutineLauncher
import app.dialog.actions.DialogHolder2
import app.lease2.LeaseDetailsAction
import app.maintenance.request.CreateSecondRequestCallback
import app.maintenance.request.MaintenanceActionFunction
import navigation.NavigationHelper
import app.applicationbackground.BackgroundQuestionsViewModel
import app.residence2.ResidencesViewModel
import fileupload.SettingsClickListener
import fileupload.SettingsStateHandler

/**
 * The types of FragmentClickListener that no app code builds and that name members existing
 * nowhere (settings avatar sheet, chat send/edit, residential-history next), moved here unchanged.
 * Left out of the build (left-out.txt).
 *
 * One listener serves many screens. The type picks the action and fixes which class fragment must
 * be, so a mismatched pair throws ClassCastException on click. Any type outside 0 to 11 falls to
 * the residential-history branch.
 */
class FragmentClickListenerPending(
    val fragment: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            4 -> {
                val fragment = fragment as CoreSettingsFragment
                // The second listener is only built when the fragment has an avatar; otherwise
                // show receives null in its place.
                val listener = if (fragment.hasAvatar) SettingsClickListener(
                    fragment,
                    1
                ) else null
                DialogHolder2.show(fragment.dialog, SettingsStateHandler(fragment, 0), listener)
            }
            10 -> {
                val fragment = fragment as ChatFragment
                // A non-null editing id selects edit mode, and null means a new message is sent.
                val editingMessageId = fragment.editingMessageId
                if (editingMessageId != null) {
                    // Редактирование уже отправленного сообщения
                    val messageId = editingMessageId.toInt()
                    // The send button is swapped for the progress bar while the edit job runs.
                    fragment.requireBinding().buttonSend.visibility = View.GONE
                    fragment.requireBinding().progressBarMessage.visibility = View.VISIBLE
                    val viewModel = fragment.requireViewModel()
                    // The text is read into a String before the input is cleared at the end of the
                    // branch, so the job receives the typed message, not an empty one.
                    val body = fragment.requireBinding().inputMessage.text.toString()
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        EditMessageJob(viewModel, messageId, body, null),
                        3
                    )
                } else {
                    fragment.isMessageSent = true
                    fragment.shouldScrollToEnd = true
                    val viewModel = fragment.requireViewModel()
                    val message = fragment.requireBinding().inputMessage.text.toString()
                    val replyMessageId = fragment.replyMessageId
                    val analytics = viewModel.analytics
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        SendMessageWithFilesJob(viewModel, message, replyMessageId, null),
                        3
                    )
                    // When chatDataSetup holds data with a non-null mr, TENANT_MR_CHAT_MESSAGE is
                    // logged, otherwise TENANT_MESSAGE_SENT_MESSAGES. The attachments event is
                    // logged as well whenever the file list is not empty.
                    val request = viewModel.chatDataSetup.value?.data?.mr
                    if (request != null) {
                        Analytics.logEvent(analytics, AnalyticsEventNames.TENANT_MR_CHAT_MESSAGE)
                    } else {
                        Analytics.logEvent(analytics, AnalyticsEventNames.TENANT_MESSAGE_SENT_MESSAGES)
                    }
                    if (viewModel.getFileList.value.isNotEmpty()) {
                        Analytics.logEvent(analytics, AnalyticsEventNames.TENANT_MESSAGES_ATTACHMENTS)
                    }
                }
                // Runs in both modes, after the job has been handed the text.
                fragment.requireBinding().inputMessage.setText("")
            }
            else -> {
                val fragment = fragment as ResidentialHistoryEditFragment
                // A complete residence list moves on to the apply-now destination; otherwise the
                // screen goes back one step.
                if ((fragment.requireViewModel() as ResidencesViewModel).residencesComplete) {
                    NavigationHelper.findNavController(fragment).navigate(R.id.action_to_apply_now, null, null)
                } else {
                    NavigationHelper.findNavController(fragment).navigateUp()
                }
            }
        }
    }

}
