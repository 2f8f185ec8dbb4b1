package app.coroutines.batch

import com.mobile.whitelabel.presentation.main.application.sections.vehicles.edit.VehiclesEditFragment
import com.tenantcloud.tenant.R
import app.forms.VehicleForm
import navgraph.NavGraphHelper
import navigation.NavigationHelper
import vehicle.form.VehicleFormAdapter

/**
 * The mode selects what invoke does: 0 builds the form adapter, 1 and 2 navigate, and any other
 * value saves the vehicles.
 */
class VehiclesEditAction(val fragment: VehiclesEditFragment, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            // The select-a-state prompt goes first, so state names start at position 1 in the list
            // given to the adapter.
            0 -> VehicleFormAdapter(
                fragment.dialog,
                listOf(fragment.getString(R.string.select_a_state)) + this.fragment.requireViewModel<VehiclesSectionViewModel>().formTypes.map { state ->
                    state.name
                },
                this.fragment.requireViewModel<VehiclesSectionViewModel>().vehiclesSetup,
                this.fragment.requireViewModel<VehiclesSectionViewModel>().landlordVehicles,
                VehiclesEditCallback(this.fragment, 0)
            )
            1 -> {
                val navController = NavigationHelper.navController(this.fragment)
                NavGraphHelper.navigate(NavigationHelper.navController(this.fragment).graph, navController, true)
                Unit
            }
            2 -> {
                NavigationHelper.navController(this.fragment).navigateUp()
                Unit
            }
            else -> {
                // Progress is shown before the sync starts. Only VehicleForm items from the form
                // are synced; other items are dropped.
                this.fragment.startProgress()
                this.fragment.requireViewModel<VehiclesSectionViewModel>()
                    .syncVehicles(
                        this.fragment.getForm().items
                            .filterIsInstanceTo(ArrayList<VehicleForm>())
                    )
                Unit
            }
        }
    }
}
