/*
 * Runs one single-argument callback of the SydeTix fragment chosen by caseId. Case 0 navigates up
 * on a back press, cases 1 to 3 show an error dialog, and case 4 asks before deleting a comment.
 * The Res cases stop progress and pass errors through handleErrors to one of cases 1 to 3. On
 * success, cases 5 and 6 refresh the comments. Any other id fills the screen from the loaded
 * SydeTix: the comment form, the description with an optional read-all split, the date and the
 * title.
 */
package app.sydetix.view

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.activity.OnBackPressedCallback as BackPressCallback
import com.mobile.whitelabel.base.extension.addViewObserver
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.pb.SydeTix
import com.mobile.whitelabel.models.pb.SydeTixComment
import com.mobile.whitelabel.presentation.main.more.pb.view.ViewSydeTixFragment
import app.datetime.DatePattern
import dialogs.DialogAction
import app.ui.listeners.ClickHandler
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType
import app.changeemail.DispatchingTextWatcher

/**
 * Single-argument callbacks of [ViewSydeTixFragment]; [caseId] selects which one runs.
 */
class SydeTixViewHandler(
    private val fragment: ViewSydeTixFragment,
    private val caseId: Int
) : Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? {
        return when (caseId) {
            0 -> {
                // The cast only checks the event type; the callback itself is not used, and an
                // event that is not a callback throws ClassCastException.
                event as BackPressCallback
                fragment.findNavController().navigateUp()
                Unit
            }

            // Cases 1 to 3 do the same thing, and each Res case below passes its own one as the
            // error callback: case 5 uses 1, case 6 uses 3, and the default uses 2.
            1 -> {
                event as ErrorResponse
                fragment.showDialog(event)
            }

            2 -> {
                event as ErrorResponse
                fragment.showDialog(event)
            }

            3 -> {
                event as ErrorResponse
                fragment.showDialog(event)
            }

            4 -> {
                // Nothing is deleted here: the comment is handed to DialogAction with id 14
                // alongside the confirm dialog.
                event as SydeTixComment
                fragment.dialog.showConfirmDialog(
                    DialogDescription(
                        dialogTitle = fragment.getString(R.string.delete),
                        dialogMessage = fragment.getString(R.string.delete_comment_message),
                        positiveButtonTitle = fragment.getString(R.string.delete),
                        negativeButtonTitle = fragment.getString(R.string.cancel),
                        dialogType = DialogType.WARNING
                    ),
                    DialogAction(14, fragment, event)
                )
                Unit
            }

            5 -> {
                event as Res<*>
                // Progress stops for every Res state, including states that are neither ERROR nor
                // SUCCESS.
                fragment.stopProgress()
                when (event) {
                    is Res.ERROR<*> -> fragment.handleErrors(event.error) { SydeTixViewHandler(fragment, 1)(it) }
                    is Res.SUCCESS<*> -> {
                        fragment.stopProgress()
                        // A success reloads the comments through the fragment.
                        fragment.refreshComments()
                    }
                    else -> {}
                }
                Unit
            }

            6 -> {
                event as Res<*>
                fragment.stopProgress()
                when (event) {
                    is Res.ERROR<*> -> fragment.handleErrors(event.error) { SydeTixViewHandler(fragment, 3)(it) }
                    is Res.SUCCESS<*> -> {
                        fragment.stopProgress()
                        fragment.refreshComments()
                    }
                    else -> {}
                }
                Unit
            }

            else -> {
                // Any caseId other than 0 to 6 lands here and expects a Res whose SUCCESS data is
                // a SydeTix.
                event as Res<*>
                fragment.stopProgress()
                when (event) {
                    is Res.ERROR<*> -> fragment.handleErrors(event.error) { SydeTixViewHandler(fragment, 2)(it) }
                    is Res.SUCCESS<*> -> {
                        // Commenting needs isAllowComments equal to exactly 1 and the item not
                        // archived; for example, 1 with isArchived true hides the whole message
                        // form.
                        if ((event.data as SydeTix).isAllowComments == 1 && (event.data as SydeTix).isArchived.not()) {
                            // Send starts disabled. DispatchingTextWatcher case 5 is attached to
                            // the message field below, and the click runs SydeTixSupplier
                            // case 0, which sends the message.
                            fragment.requireBinding().sendButton.isEnabled = false
                            fragment.click(
                                fragment.requireBinding().sendButton,
                                300L
                            ) { SydeTixSupplier(fragment, 0)() }
                            fragment.requireBinding().message.addTextChangedListener(DispatchingTextWatcher(fragment, 5))
                        } else {
                            fragment.requireBinding().messageForm.visibility = View.GONE
                        }
                        // The screen root becomes visible only once a SydeTix loads successfully.
                        fragment.requireBinding().root.isVisible = true
                        val body = (event.data as SydeTix).body
                        fragment.requireBinding().descriptionFirstPart.text = fragment.formatHtml(body)
                        fragment.requireBinding().descriptionFirstPart.movementMethod = LinkMovementMethod.getInstance()
                        fragment.requireBinding().descriptionFirstPart.highlightColor = Color.TRANSPARENT

                        // Long descriptions are split: the rest goes to the second part behind "read all"
                        if (fragment.requireBinding().descriptionFirstPart.layout.lineCount >= 10) {
                            fragment.requireBinding().readAll.isVisible = true
                            fragment.requireBinding().gradient.isVisible = true
                            // SydeTixTextUpdater case 0 fills descriptionSecondPart from the
                            // same body.
                            fragment.requireBinding().descriptionFirstPart.addViewObserver {
                                // The split runs inside the observer callback rather than right
                                // away, since it reads the first part's laid-out lines.
                                SydeTixTextUpdater(fragment, body, 0)()
                            }
                            fragment.requireBinding().readAll.setOnClickListener(ClickHandler(fragment, 2))
                        } else {
                            fragment.requireBinding().readAll.isVisible = false
                            fragment.requireBinding().gradient.isVisible = false
                        }
                        // The creation time is shown in the full date-and-time pattern through the
                        // view model's dateUtil.
                        fragment.requireBinding().date.text = fragment.requireViewModel().dateUtil.formatDate(
                            (event.data as SydeTix).createdAt,
                            DatePattern.FULL_DATE_TIME_PATTERN
                        )
                        fragment.requireBinding().descriptionHeader.text = (event.data as SydeTix).title
                        // Loading further data and starting the flow collection happen only after
                        // a successful load, once the header fields are filled.
                        fragment.getData()
                        fragment.collectFlowSafely(collect = SignUpEmailViewModelAction(fragment, null, 1))
                    }
                    else -> {}
                }
                Unit
            }
        }
    }
}
