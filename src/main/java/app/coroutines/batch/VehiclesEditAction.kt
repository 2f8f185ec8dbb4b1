/*
 * Builds an action for the vehicle edit screen, picked by an integer mode when it is invoked. Mode
 * 0 returns the form adapter, 1 pops back through the graph's start destination, 2 goes up one
 * screen, and any other mode shows progress and starts syncing the vehicle forms. Only mode 0
 * returns a real object; every other mode returns Unit.
 */
package app.coroutines.batch

import com.mobile.whitelabel.presentation.main.application.sections.vehicles.edit.VehiclesEditFragment
import com.tenantcloud.tenant.R
import app.forms.VehicleForm
import navigation.NavigationHelper
import vehicle.form.VehicleFormAdapter

class VehiclesEditAction(val fragment: VehiclesEditFragment, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> VehicleFormAdapter(
                fragment.dialog,
                arrayListOf(fragment.getString(R.string.select_a_state)).apply { addAll(this@VehiclesEditAction.fragment.requireViewModel().formTypes.map { state ->
                    state.name
                }) },
                this.fragment.requireViewModel().vehiclesSetup,
                this.fragment.requireViewModel().landlordVehicles,
                VehiclesEditCallback(this.fragment, 0)
            )
            1 -> {
                val navController = NavigationHelper.navController(this.fragment)
                navController.popBackStack(NavigationHelper.navController(this.fragment).graph.startDestinationId, true)
                Unit
            }
            2 -> {
                NavigationHelper.navController(this.fragment).navigateUp()
                Unit
            }
            else -> {
                this.fragment.startProgress()
                this.fragment.requireViewModel()
                    .syncVehicles(
                        this.fragment.form.items
                            .filterIsInstanceTo(ArrayList<VehicleForm>())
                    )
                Unit
            }
        }
    }
}
