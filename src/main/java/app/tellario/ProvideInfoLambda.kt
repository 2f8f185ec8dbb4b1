/*
 * Runs one of several provide-info screen actions, chosen by the fixed [type] given at
 * construction. Type 0 builds and returns a date picker helper, 1 pops back to the rent reporting
 * destination, and 2 and 3 open fixed web pages in the browser. Type 4 gathers the form's texts,
 * the setup view model's flags and ids and two localized labels into checkout data, then starts
 * the checkout activity through the fragment's launcher. Any other type clears the selected
 * calendar date. Every branch but type 0 returns Unit.
 */
package app.tellario

import android.content.Intent
import app.ui.calendar.DatePickerHelper
import androidx.core.os.bundleOf
import com.mobile.whitelabel.databinding.FragmentTellaRioInfoBinding
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.rent.CheckoutTellaRioData
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioProvideInfoFragment
import com.tenantcloud.tenant.R
import app.events.openUrlInBrowser
import navigation.NavigationHelper

// Actions of the provide-info screen, chosen by [type]
class ProvideInfoLambda(
    private val fragment: TellaRioProvideInfoFragment,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when(this.type) {
            0 -> {
                val fragment = this.fragment
                // The only branch that returns a real value, so a caller that needs the helper
                // must use type 0.
                return DatePickerHelper(fragment.requireContext())
            }
            1 -> {
                // With inclusive false, the rent reporting destination itself stays on the stack
                // and only the screens above it are removed.
                NavigationHelper.findNavController(this.fragment).popBackStack(R.id.rent_reporting_view, false)
                return Unit
            }
            2 -> {
                openUrlInBrowser(this.fragment.requireContext(), "https://www.rentapp.example/privacy?nohead=true&nofoot=true", this.fragment.dialog)
                return Unit
            }
            3 -> {
                openUrlInBrowser(this.fragment.requireContext(), "https://www.rentapp.example/terms?nohead=true&nofoot=true", this.fragment.dialog)
                return Unit
            }
            4 -> {
                val fragment = this.fragment
                val intent = Intent(fragment.requireActivity(), CheckoutActivity::class.java)
                val checkoutType = CheckoutTypes.SUBSCRIPTION
                val subscriptionId = fragment.setupViewModel.subscriptionId
                val leaseId = fragment.setupViewModel.leaseId
                // Each field is read straight from the binding at click time, so the checkout gets
                // whatever the user has typed, validated or not; the cast throws if the fragment's
                // binding is a different type.
                val firstName = (fragment.requireBinding() as FragmentTellaRioInfoBinding).firstName.text.toString()
                // Only the middle name is read with a safe call, so it is the one name that may
                // reach the checkout as null.
                val middleName = (fragment.requireBinding() as FragmentTellaRioInfoBinding).middleName.text?.toString()
                val lastName = (fragment.requireBinding() as FragmentTellaRioInfoBinding).lastName.text.toString()
                val ssn = (fragment.requireBinding() as FragmentTellaRioInfoBinding).socialSecurityNumber.text.toString()
                val dob = (fragment.requireBinding() as FragmentTellaRioInfoBinding).dateOfBirth.text.toString()
                val ongoingMonth_ = fragment.setupViewModel.includeOngoingRentReport
                val pastMonth_ = fragment.setupViewModel.includeBackRentReport
                val includeEnded_ = fragment.setupViewModel.includeEndedLeases
                // The labels are resolved from resources here, so the checkout gets them already
                // localized, next to the raw flags from the view model.
                val ongoingMonth = fragment.getString(R.string.ongoing_monthly)
                val pastMonth = fragment.getString(R.string.past_report_monthly)
                val creditBureauData = fragment.setupViewModel.creditBureauData
                // The arguments are positional, so their order must match the constructor's
                // parameters exactly.
                val data = CheckoutTellaRioData(leaseId, firstName, middleName, lastName, ssn, dob, subscriptionId, ongoingMonth, pastMonth, ongoingMonth_, pastMonth_, includeEnded_, creditBureauData)
                val setupData = CheckoutSetupData(transactionType = checkoutType, tellaRioData = data)
                // The checkout activity finds its setup under the "setup_data" key.
                val pairs = arrayOf(Pair("setup_data", setupData))
                intent.putExtras(bundleOf(*pairs))
                fragment.activityLauncher.launch(intent, null)
                return Unit
            }
            else -> {
                // Reading the lazy's value creates the calendar if it does not exist yet, then
                // clears its selection.
                this.fragment.calendarLazy.value.selectedDate = null
                return Unit
            }
        }
    }
}
