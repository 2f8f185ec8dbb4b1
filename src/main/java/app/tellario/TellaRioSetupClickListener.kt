/*
 * Handles clicks on the setup screen, with the branch fixed by [action] at construction. Action 0
 * pops back to rent reporting and 1 shows the info tip for the selected type. Action 2 navigates
 * on to the next step for that type. Any other action opens the type picker. Each branch reads the
 * selected type fresh from the fragment's view model at click time.
 */
package app.tellario

import android.view.View
import app.callbacks.ActionLambda
import com.mobile.whitelabel.enums.TellaRioType
import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioSetupFragment
import com.tenantcloud.tenant.R
import navigation.NavigationHelper

class TellaRioSetupClickListener(
    private val fragment: TellaRioSetupFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when(this.action) {
            0 -> {
                NavigationHelper.findNavController(this.fragment).popBackStack(R.id.rent_reporting_view, false)
            }

            1 -> {
                this.fragment.dialog.showTellaRioInfoTip(
                    (this.fragment.requireViewModel() as TellaRioTypeViewModel).tellaRioType
                )
            }

            2 -> {
                val navController = NavigationHelper.findNavController(this.fragment)
                // The cast throws if the fragment's view model is not a TellaRioTypeViewModel.
                val viewModel = this.fragment.requireViewModel() as TellaRioTypeViewModel
                // Used as an expression, this when must cover every TellaRioType, so adding a
                // type breaks compilation until a branch is added.
                val directions = when(viewModel.tellaRioType) {
                    TellaRioType.PastOngoing ->
                        ActionToPast(this.fragment.args.data)
                    TellaRioType.Ongoing -> {
                        // The Ongoing path passes only the lease id and the bureau data on, while
                        // PastOngoing passes the whole data object.
                        val leaseId  = this.fragment.args.data.leaseCreditBureauInfo.leaseId
                        val creditBureauData  = this.fragment.args.data.creditBureauData
                        ActionToProvideInfo(creditBureauData, leaseId)
                    }
                }
                navController.navigate(directions)
            }

            else -> {
                val dialog = this.fragment.dialog
                // Each choice made in the picker is routed back to the fragment through this
                // callback.
                val onClickType = ActionLambda(this.fragment, 16)
                val selected = (this.fragment.requireViewModel() as TellaRioTypeViewModel).tellaRioType
                // Tells the picker whether a type that includes back rent can be offered, going by
                // the lease and bureau data.
                val hasBackRent = this.fragment.args.data.leaseCreditBureauInfo
                    .hasBackRent(this.fragment.args.data.creditBureauData)
                dialog.showTellaRioTypes(onClickType, selected, hasBackRent)
            }
        }
    }
}
