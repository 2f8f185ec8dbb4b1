/*
 * Reacts to results and events on the vehicle edit screen, with the integer mode deciding how the
 * single argument is cast and used. Mode 0 records updated vehicles, modes 1 to 3 and unknown
 * modes show an error dialog, and modes 5 to 7 unwrap a Res, stop progress, then navigate or pass
 * errors to handleErrors with a new callback whose mode picks the follow-up. An argument of the
 * wrong type for its mode throws ClassCastException.
 */
package app.coroutines.batch

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.vehicles.edit.VehiclesEditFragment
import app.forms.FormCommand
import app.forms.VehicleForm
import navigation.NavigationHelper

class VehiclesEditCallback(val fragment: VehiclesEditFragment, val mode: Int) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (mode) {
            0 -> {
                val vehicleId = (p as VehicleForm)
                val requireViewModel = this.fragment.requireViewModel()
                if (vehicleId.formCommand == FormCommand.UPDATE) {
                    // Only UPDATE forms are recorded, and a null vehicleId is stored as 0.
                    // syncVehicles later treats selectedVehicles as the ids to delete.
                    requireViewModel.selectedVehicles.add(vehicleId.vehicleId ?: 0)
                }
            }
            1 -> this.fragment.showDialog(p as ErrorResponse)
            2 -> this.fragment.showDialog(p as ErrorResponse)
            3 -> this.fragment.showDialog(p as ErrorResponse)
            4 -> NavigationHelper.navController(this.fragment).navigateUp()
            5 -> {
                val res = p as Res<*>
                // The result is acted on only when getContentIfNotHandled returns true, so
                // progress stops and navigation happens only then.
                if (res.getContentIfNotHandled()) {
                    this.fragment.stopProgress()
                    if (res is Res.ERROR<*>) {
                        this.fragment.handleErrors(
                            error = res.error,
                            function = VehiclesEditCallback(this.fragment, 3)
                        )
                    }
                }
            }
            6 -> {
                val res = p as Res<*>
                if (res.getContentIfNotHandled()) {
                    this.fragment.stopProgress()
                    if (res is Res.SUCCESS<*>) {
                        NavigationHelper.navController(this.fragment).navigateUp()
                    } else if (res is Res.ERROR<*>) {
                        this.fragment.handleErrors(
                            error = res.error,
                            function = VehiclesEditCallback(this.fragment, 1)
                        )
                    }
                }
            }
            7 -> {
                val res = p as Res<*>
                if (res.getContentIfNotHandled()) {
                    this.fragment.stopProgress()
                    if (res is Res.SUCCESS<*>) {
                        // After a successful save, the screen goes to nextDestinationId when the
                        // view model has one and otherwise goes up one screen.
                        val destination = this.fragment.requireViewModel().nextDestinationId
                        if (destination != null) {
                            NavigationHelper.navController(this.fragment).navigate(destination, null, null)
                        } else {
                            NavigationHelper.navController(this.fragment).navigateUp()
                        }
                    } else if (res is Res.ERROR<*>) {
                        this.fragment.handleErrors(
                            error = res.error,
                            function = VehiclesEditCallback(this.fragment, 8)
                        )
                    }
                }
            }
            else -> {
                val fragment = this.fragment
                val response = p as ErrorResponse
                fragment.showDialog(response)
            }
        }
    }
}
