/*
 * Reacts to results and events from the income-history edit screen, with the integer id choosing
 * how the argument is cast and handled. Ids 0, 6 and 7 take a Res load state and act only when
 * contentIfNotHandled is true. Id 3 opens address search, id 4 queues deletions, and id 5 goes
 * back. Ids 1, 2 and any other id show an ErrorResponse dialog. Errors in ids 6 and 7 are passed
 * to fragment.handleErrors with a new callback of id 1 or 2, so dialogs come back through this
 * class. An argument of the wrong type throws ClassCastException at the cast.
 */
package app.incomes

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.income.edit.IncomeHistoryEditFragment
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address.SearchAddressDialogFragment
import app.forms.EmploymentForm
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import app.forms.FormCommand
import navigation.NavigationHelper
import androidx.navigation.NavGraph.Companion.findStartDestination

class IncomeHistoryEditCallback(private val fragment: IncomeHistoryEditFragment, private val id: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (id) {
            1 -> {
                val errorResponse: ErrorResponse = arg as ErrorResponse
                fragment.showDialog(errorResponse)
            }
            2 -> {
                val errorResponse: ErrorResponse = arg as ErrorResponse
                fragment.showDialog(errorResponse)
            }
            0 -> {
                val resLoadState: Res<*> = arg as Res<*>
                // contentIfNotHandled gates the work so a state delivered again is acted on only
                // once: the screen goes back to the start of the application graph.
                if (resLoadState.contentIfNotHandled) {
                    val navController = NavigationHelper.navController(fragment)
                    // Passing false keeps the start destination itself on the stack, so the user
                    // lands on it rather than leaving the graph.
                    navController.popBackStack(navController.graph.findStartDestination().id, false)
                }
            }
            3 -> {
                // The function type's parameters are erased at runtime, so this cast checks only
                // that arg is a two-argument function.
                @Suppress("UNCHECKED_CAST")
                val onSelect = arg as (AddressInfo, String) -> Unit
                // The dialog hands the chosen address and its text to the caller's onSelect.
                SearchAddressDialogFragment(onSelect).show(fragment.requireActivity().supportFragmentManager, "")
            }
            4 -> {
                val employmentForm: EmploymentForm = arg as EmploymentForm
                val vm: IncomesViewModel = fragment.requireViewModel()
                if (employmentForm.formCommand === FormCommand.UPDATE) {
                    // Only forms in UPDATE state are queued. A null recordId is added as 0.
                    vm.incomeIdsToDelete.add(employmentForm.recordId ?: 0)
                }
            }
            5 -> {
                NavigationHelper.navController(fragment).popBackStack()
            }
            6 -> {
                val resLoadState: Res<*> = arg as Res<*>
                if (resLoadState.contentIfNotHandled) {
                    // This sits inside the gate, so a redelivered state does not repeat the stop
                    // or the error dialog.
                    fragment.stopProgress()
                    if (resLoadState is Res.ERROR<*>) {
                        fragment.handleErrors(resLoadState.error) { IncomeHistoryEditCallback(fragment, 1)(it) }
                    }
                }
            }
            7 -> {
                val resLoadState: Res<*> = arg as Res<*>
                if (resLoadState.contentIfNotHandled) {
                    fragment.stopProgress()
                    if (resLoadState is Res.SUCCESS<*>) {
                        // A non-null value is used directly as a navigation destination id. When
                        // it is null, the screen simply pops back.
                        val sectionCallback: Int? = fragment.requireViewModel().incomesSectionProgress
                        if (sectionCallback != null) {
                            NavigationHelper.navController(fragment).navigate(sectionCallback, null, null)
                        } else {
                            NavigationHelper.navController(fragment).popBackStack()
                        }
                    } else if (resLoadState is Res.ERROR<*>) {
                        // Save errors route to callback id 2, and delete errors route to id 1.
                        // Both currently show the same dialog.
                        fragment.handleErrors(resLoadState.error) { IncomeHistoryEditCallback(fragment, 2)(it) }
                    }
                }
            }
            else -> {
                // Any unlisted id expects an ErrorResponse.
                val errorResponse: ErrorResponse = arg as ErrorResponse
                fragment.showDialog(errorResponse)
            }
        }
    }
}
