/*
 * Routes a one-argument event from the pet edit screen by code index. One index queues a removed
 * saved pet for deletion, and several show an error dialog. The remaining indexes consume Res
 * states. Each of these stops progress and, on error, calls handleErrors with a new
 * PetsEditCallback whose index picks the dialog branch.
 */
package app.application.pets

import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.pets.edit.PetsEditFragment
import app.forms.FormCommand
import app.forms.PetForm

/**
 * [PetsEditFragment]'s method References
 */
class PetsEditCallback(
    private val fragment: PetsEditFragment,
    private val codeIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (codeIndex) {
            0 -> {
                fragment.findNavController()
                    .navigateUp()
            }

            1 -> {
                val petForm = value as PetForm
                val formViewModel = fragment.requireViewModel()

                // Existing records removed from the list are queued for deletion
                if (petForm.formCommand == FormCommand.UPDATE)
                    // Only UPDATE forms exist on the server; new forms are just dropped, and a
                    // missing recordId queues 0.
                    formViewModel.pendingPets.add(petForm.recordId ?: 0)
            }

            2 -> {
                val errorResponse = value as ErrorResponse
                fragment.showDialog(errorResponse)
            }

            3 -> {
                val errorResponse = value as ErrorResponse
                fragment.showDialog(errorResponse)
            }

            4 -> {
                val errorResponse = value as ErrorResponse
                fragment.showDialog(errorResponse)
            }

            5 -> {
                val errorResponse = value as ErrorResponse
                fragment.showDialog(errorResponse)
            }

            6 -> {
                val viewState = value as Res<*>
                // A Res is acted on only once; an already handled state is skipped entirely,
                // including stopProgress.
                if (viewState.contentIfNotHandled) {
                    fragment.stopProgress()

                    when (viewState) {
                        is Res.SUCCESS<*> -> {
                            // On success the screen goes to petsSectionState when one is set,
                            // otherwise it just navigates up.
                            fragment.requireViewModel().petsSectionState?.let {
                                fragment.findNavController()
                                    .navigate(it, null, null)
                            } ?: run {
                                fragment.findNavController()
                                    .navigateUp()
                            }

                        }
                        is Res.ERROR<*> -> fragment.handleErrors(
                            viewState.error,
                            function = PetsEditCallback(
                                fragment,
                                3
                            )
                        )
                        else -> Unit
                    }
                }
            }

            7 -> {
                val viewState = value as Res<*>
                if (viewState.contentIfNotHandled) {
                    fragment.stopProgress()

                    // Success navigates up; errors are routed to the dialog branch at index 5.
                    when (viewState) {
                        is Res.SUCCESS<*> -> fragment.findNavController()
                            .navigateUp()

                        is Res.ERROR<*> -> fragment.handleErrors(
                            viewState.error,
                            function = PetsEditCallback(
                                fragment,
                                5
                            )
                        )
                        else -> Unit
                    }
                }
            }
            else -> {
                // The default branch reacts only to errors; success and other states just stop
                // progress.
                val viewState = value as Res<*>
                if (viewState.contentIfNotHandled) {
                    fragment.stopProgress()

                    when (viewState) {
                        is Res.ERROR<*> -> fragment.handleErrors(
                            viewState.error,
                            function = PetsEditCallback(
                                fragment,
                                4
                            )
                        )
                        else -> Unit
                    }
                }
            }
        }
    }
}
