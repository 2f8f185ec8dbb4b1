/*
 * Runs one user action of the accept screen, chosen by the integer type, as a no-argument callback
 * that dialogs can hold. Type 0 builds a warning dialog whose positive action is a new instance
 * with type 2, so declining only runs after the user confirms. Types 1 and 2 start the fragment's
 * progress indicator. They then launch the matching use case in the view model's coroutine scope
 * and write failures into acceptResult or declineResult as Res.ERROR. Type 3 emits the rent tab on
 * the bottom bar and then finishes the activity.
 */
package connection.accept

import androidx.lifecycle.viewModelScope
import app.dialog.actions.DialogType
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.enums.BottomBarTabEnum
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.home.auth.connection.accept.AcceptConnectionRequestFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// type 0 asks to confirm declining, 1 accepts, 2 declines, 3 opens the rent tab, any other closes the screen
class AcceptFragmentActions(
    val fragment: AcceptConnectionRequestFragment,
    val type: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> {
                // Within this branch, this local type hides the class property: it is the dialog
                // type, not the action code.
                val type = DialogType.WARNING
                val positiveButtonName = fragment.getString(R.string.yes)
                val negativeButtonName = fragment.getString(R.string.no)
                val message = fragment.getString(
                    R.string.connection_request_decline_dialog_text,
                    fragment.navArgs.connectionSetup.senderName
                )

                // The sender name that was formatted into the message is also handed to
                // toCustomFont as its single vararg entry.
                val spannedMsg = message.toCustomFont(
                    fragment.requireContext(),
                    *arrayOf(fragment.navArgs.connectionSetup.senderName)
                )
                val dialogTitle = fragment.getString(R.string.connection_request_decline_dialog_title)
                // The last argument is the callback for the positive button, an action of type 2.
                // The decline use case therefore starts only from this confirmation.
                fragment.showDialog(
                    positiveButtonName,
                    negativeButtonName,
                    dialogTitle,
                    spannedMsg,
                    type,
                    AcceptFragmentActions(fragment, 2)
                )
            }

            1 -> {
                // Progress stays on until ResultObserver handles a result and calls stopProgress.
                fragment.startProgress()
                val viewModel = fragment.requireViewModel()
                val invitationId = fragment.navArgs.connectionSetup.invitationId

                viewModel.viewModelScope.launch {
                    // On success nothing is written to acceptResult here. Instead, the data
                    // store's current token is passed to updateToken, and the !! throws if that
                    // token is null.
                    viewModel.acceptConnectionRequestUseCase.execute(invitationId).fold(
                        onSuccess = {
                            val token = viewModel.dataStore.token.value!!
                            viewModel.updateToken(token)
                        },
                        onFailure = { throwable ->
                            viewModel.acceptResult.value =
                                Res.ERROR<Any>(viewModel.errorMapper.toErrorResponse(throwable))
                        }
                    )
                }
            }

            2 -> {
                fragment.startProgress()
                val viewModel = fragment.requireViewModel()
                val invitationId = fragment.navArgs.connectionSetup.invitationId

                viewModel.viewModelScope.launch {
                    viewModel.declineConnectionRequestUseCase.execute(invitationId).fold(
                        onSuccess = { response ->
                            viewModel.homeObservable.loading.update { Pair(true, false) }
                            viewModel.declineResult.value = Res.SUCCESS(response)
                        },
                        onFailure = { throwable ->
                            viewModel.declineResult.value =
                                Res.ERROR<Any>(viewModel.errorMapper.toErrorResponse(throwable))
                        }
                    )
                }
            }

            3 -> {
                // The rent tab is emitted on bottomBarObservable before the activity finishes.
                fragment.requireViewModel().bottomBarObservable.emit(
                    BottomBarTabEnum.RENT_TAB
                )
                fragment.requireActivity().finish()
            }

            else -> fragment.requireActivity().finish()
        }
    }
}
