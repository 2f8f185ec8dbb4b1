/*
 * Supplies the residential history edit screen's actions and its adapter, chosen by the type fixed
 * at construction. Types 0 to 2 navigate or start a save and return Unit. Any other type builds
 * the ResidenceFormAdapter, wired to callback types 0 and 1 for address search and for queuing
 * updated residences for deletion.
 */
package app.residence2

import app.form.ResidenceFormAdapter
import app.forms.ResidenceForm
import com.mobile.whitelabel.base.extension.toSingularPluralSimpleForm
import navigation.NavigationHelper
import com.mobile.whitelabel.presentation.main.application.sections.residence.edit.ResidentialHistoryEditFragment
import androidx.navigation.NavGraph.Companion.findStartDestination
import phoneformat.PhoneNumberFormatter
import com.tenantcloud.tenant.R

class ResidentialHistoryEditLambda(val fragment: ResidentialHistoryEditFragment, val type: Int): () -> Any {
    override fun invoke(): Any {
        // minimumRecords is passed to the adapter and is also formatted into the minimum-records
        // message picked by toSingularPluralSimpleForm.
        return when (this.type) {
            0 -> {
                // Back to the start of the application graph.
                val navController = NavigationHelper.navController(this.fragment)
                // The start destination itself stays on the back stack because inclusive is false.
                navController.popBackStack(navController.graph.findStartDestination().id, false)
                Unit
            }
            // Unlike type 0, this leaves only the current screen.
            1 -> {
                NavigationHelper.navController(this.fragment).navigateUp()
                Unit
            }
            2 -> {
                this.fragment.startProgress()
                // Only the adapter's ResidenceForm items are saved. Progress starts first so that
                // the result callbacks, which call stopProgress, can end it.
                this.fragment.requireViewModel().launchSaveResidenceForms(this.fragment.adapter.items.filterIsInstance<ResidenceForm>() as ArrayList<ResidenceForm>)
                Unit
            }
            else -> ResidenceFormAdapter(
                ResidentialHistoryEditCallback(this.fragment, 0),
                ResidentialHistoryEditCallback(this.fragment, 1),
                this.fragment.requireViewModel().minimumRecords,
                this.fragment.requireViewModel().dateUtil,
                this.fragment.requireViewModel().residences,
                this.fragment.requireViewModel().minimumRecords.toSingularPluralSimpleForm(
                    this.fragment.getString(
                        R.string.residence_records_minimum_message_singular,
                        this.fragment.requireViewModel().minimumRecords
                    ),
                    this.fragment.getString(
                        R.string.residence_records_minimum_message_plural,
                        this.fragment.requireViewModel().minimumRecords
                    )
                ),
                this.fragment.requireViewModel().residencesSetup,
                this.fragment.resources.getInteger(R.integer.income_number_limit),
                PhoneNumberFormatter("US")
            )
        }
    }
}
