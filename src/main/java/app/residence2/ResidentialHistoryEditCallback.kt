/*
 * Handles view events from the residential history edit screen, choosing the action by the type
 * fixed at construction: address search, queuing residence ids for deletion, error dialogs, back
 * navigation, and reacting to delete and save results. The result types stop the progress
 * indicator and send errors through handleErrors, which gets another instance of this callback as
 * its follow-up. The expected shape of the argument depends on the type, and a mismatch fails the
 * cast.
 */
package app.residence2

import app.forms.FormCommand
import app.forms.ResidenceForm
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import navigation.NavigationHelper
import com.mobile.whitelabel.presentation.main.application.sections.residence.edit.ResidentialHistoryEditFragment
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address.SearchAddressDialogFragment

class ResidentialHistoryEditCallback(val fragment: ResidentialHistoryEditFragment, val type: Int): (Any?) -> Unit {
    override fun invoke(v: Any?): Unit {
        when (this.type) {
            0 -> {
                // The caller passes its own two-argument handler, and the dialog's selection is
                // forwarded to it unchanged.
                val onAddressSelect = v as (Any?, Any?) -> Unit
                SearchAddressDialogFragment { address, updateOnlyFieldsFromPostalRequestResponse ->
                    onAddressSelect(address, updateOnlyFieldsFromPostalRequestResponse)
                }.show(this.fragment.requireActivity().supportFragmentManager, "")
            }
            1 -> {
                v as ResidenceForm
                val viewModel = this.fragment.requireViewModel()
                // Existing residences have to be deleted on the server when saving
                if (v.formCommand === FormCommand.UPDATE) {
                    // A form with no residenceId queues 0 rather than being skipped.
                    viewModel.residenceForms.add(v.residenceId ?: 0)
                }
            }
            2 -> this.fragment.showDialog(v as ErrorResponse)
            3 -> this.fragment.showDialog(v as ErrorResponse)
            4 -> NavigationHelper.navController(this.fragment).navigateUp()
            5 -> {
                val res = v as Res<*>
                // Nothing happens unless contentIfNotHandled is true, and that includes stopping
                // the progress indicator.
                if (res.contentIfNotHandled) {
                    this.fragment.stopProgress()
                    if (res is Res.ERROR<*>) {
                        // Type 7 has no branch of its own, so it falls through to the else dialog.
                        this.fragment.handleErrors(res.error) { ResidentialHistoryEditCallback(this.fragment, 7).invoke(it) }
                    }
                }
            }
            6 -> {
                val res = v as Res<*>
                if (res.contentIfNotHandled) {
                    this.fragment.stopProgress()
                    if (res is Res.SUCCESS<*>) {
                        // A non-null residenceId is used as the navigation destination; otherwise
                        // the screen just goes back.
                        val residenceId = this.fragment.requireViewModel().residenceId
                        if (residenceId != null) {
                            NavigationHelper.navController(this.fragment).navigate(residenceId,
                                null, null)
                        }
                        else {
                            NavigationHelper.navController(this.fragment).navigateUp()
                        }
                    }
                    else if (res is Res.ERROR<*>) {
                        this.fragment.handleErrors(res.error) { ResidentialHistoryEditCallback(this.fragment, 2).invoke(it) }
                    }
                }
            }
            else -> this.fragment.showDialog(v as ErrorResponse)
        }
    }
}
